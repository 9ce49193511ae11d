package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dev.evtavo.type_racer.HomePageActivity;

import billing.BillingConnection;
import billing.LaunchResult;
import billing.ProductDetail;
import billing.ProductParams;
import builders.ProductParamsBuilder;
import flow.FlowParams;
import kotlin.jvm.internal.Intrinsics;
import listeners.ConnectionListener;
import lists.Lists;
import ui.HostActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Starts a Play Billing purchase flow for a single product when its card is clicked.
 */
public final class BillingPurchaseListener implements View.OnClickListener {
    public final ProductDetail productDetail;
    public final FenvelinFragment2 fragment;

    public BillingPurchaseListener(FenvelinFragment2 fragment, ProductDetail productDetail) {
        this.fragment = fragment;
        this.productDetail = productDetail;
    }

    @Override
    public final void onClick(View view) {
        int stable = FenvelinFragment2.$stable;
        FenvelinFragment2 hostAny = this.fragment;
        if (hostAny.isAdded()) {
            HostActivity host = hostAny.getActivity();
            HomePageActivity activity = host instanceof HomePageActivity ? (HomePageActivity) host : null;
            if (activity != null) {
                BillingConnection client = activity.billingClient;
                // A client that is neither connected nor ready gets a toast instead of a launch
                // attempt.
                if (client == null || (!client.connected && !client.isReady())) {
                    Toast.makeText(activity, "Billing service not ready. Please try again.", Toast.LENGTH_SHORT).show();
                } else {
                    ProductParamsBuilder builder = new ProductParamsBuilder();
                    ProductDetail productDetails = this.productDetail;
                    builder.productDetail = productDetails;
                    // The offer token is set only when offer details exist and carry a non-null
                    // token. Otherwise the builder keeps its default.
                    if (productDetails.getOfferDetails() != null) {
                        Objects.requireNonNull(productDetails.getOfferDetails());
                        String str = productDetails.getOfferDetails().offerToken;
                        if (str != null) {
                            builder.offerToken = str;
                        }
                    }
                    // The list always holds exactly one non-null entry, so the empty and null
                    // checks below never throw here.
                    List of = Lists.of(new ProductParams(builder));
                    ArrayList arrayList = new ArrayList(of);
                    boolean isEmpty = arrayList.isEmpty();
                    if (!isEmpty) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            if (((ProductParams) it.next()) == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    FlowParams flowParams = new FlowParams();
                    // hasPackageName is true only when the product JSON has a non-empty
                    // "packageName".
                    flowParams.hasPackageName = !isEmpty && !((ProductParams) arrayList.get(0)).productDetail.json.optString("packageName").isEmpty();
                    // Every TextUtils.isEmpty call here receives null, so isEmpty3 is always true
                    // and the branch that throws is never taken.
                    boolean isEmpty2 = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                    boolean isEmpty3 = TextUtils.isEmpty(null);
                    if (!isEmpty2 || isEmpty3) {
                        flowParams.subscriptionUpdateParams = new androidx.lifecycle.N_2(17);
                        flowParams.skuDetailsList = new ArrayList();
                        flowParams.productParamsList = com.google.android.gms.internal.play_billing.r_2.m(arrayList);
                        BillingConnection client2 = activity.billingClient;
                        if (client2 != null) {
                            LaunchResult result = client2.launchBillingFlow(activity, flowParams);
                            Intrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                            int i3 = result.responseCode;
                            // Only response codes -1 and 2 go on to the reconnect logic. Success
                            // (0) and every other failure code return without further action.
                            if (i3 == 0 || !(i3 == -1 || i3 == 2)) {
                                return;
                            }
                            // The launch failed for lack of a service connection: reconnect if the client is not ready.
                            BillingConnection client3 = activity.billingClient;
                            // A reconnect starts only when the client still exists and is both
                            // disconnected and not ready.
                            if (client3 == null) {
                                return;
                            } else if (!client3.connected && !client3.isReady()) {
                                BillingConnection client4 = activity.billingClient;
                                if (client4 != null) {
                                    client4.startConnection(new ConnectionListener(28));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                    } else {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                }
            }
        }
    }
}
