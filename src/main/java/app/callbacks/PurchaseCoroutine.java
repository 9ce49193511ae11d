package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.CoroutineTask;
import app.fenvelin.ChallengeManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import dev.evtavo.type_racer.HomePageActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/* Out of the build: imports of the library code kept in comments below.
import java.util.HashSet;
*/

/**
 * A coroutine body whose kind selects the work: kinds 0 and 2 check for new challenges, kind 1
 * queries store product details.
 */
public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final HomePageActivity activity;

    public PurchaseCoroutine(HomePageActivity homePageActivity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = homePageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy must keep the same kind; otherwise a resumed coroutine would run another
        // branch's work.
        switch (this.kind) {
            case 0:
                return new PurchaseCoroutine(this.activity, continuation, 0);
            case 1:
                return new PurchaseCoroutine(this.activity, continuation, 1);
            default:
                return new PurchaseCoroutine(this.activity, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((PurchaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PurchaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((PurchaseCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        HomePageActivity homePageActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Rethrows a failure passed in on resume before doing any work.
                ResultKt.throwOnFailure(obj);
                ChallengeManager.checkNewChallenges(homePageActivity);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Build a product details query for the store's in-app products
                Iterable productIds = GemTierNames.gemNames;
                // The list is presized from the product ids, defaulting to 10 when the size cannot
                // be known.
                ArrayList products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productIds, 10));
                for (String productId : (Iterable<String>) productIds) {
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    /* Out of the build: the library's own code for this step, which the setProductId call below leaves to the real library; its types are not in this project.
                    productBuilder.b = productId;
                    */
                    // A null id aborts the whole query, so one bad entry in
                    // StoreProducts.productIds stops all products from being fetched.
                    if (productId == null) {
                        throw new IllegalArgumentException("Product id must be provided.");
                    }
                    // Every product is an in-app product.
                    products.add(productBuilder.setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build());
                }
                /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                g3.d_2 queryParams = new g3.d_2(4, false);
                // An empty product id list fails here, before any query is launched.
                if (products.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Every product is tagged "inapp", so this set never holds more than one type and
                // the mixed-type check cannot fire as written.
                HashSet productTypes = new HashSet<>();
                for (int i = 0; i < products.size(); i++) {
                    productTypes.add("inapp");
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                queryParams.r = com.google.android.gms.internal.play_billing.r_2.m(products);
                */
                // An empty or mixed-type product list fails here, before any query is launched.
                QueryProductDetailsParams.Builder queryParams = QueryProductDetailsParams.newBuilder().setProductList(products);
                // The query runs in a new coroutine on the activity's lifecycle scope, so it is
                // cancelled with the activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homePageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTask(homePageActivity, queryParams, 10));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ChallengeManager.checkNewChallenges(homePageActivity);
                return unit;
        }
    }
}
