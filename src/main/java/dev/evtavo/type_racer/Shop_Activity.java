/*
 * Shows two purchasable bundles as selectable cards and sells them through the Play Billing
 * library. onCreate wires the views and calls startBilling, which connects a BillingClient,
 * fetches SkuDetails for both product ids and puts a price on the unlock button. Tapping a card
 * sets selectedBundle and the button label, and tapping unlock calls purchaseSelected, which picks
 * SkuDetails by selectedBundle and launches the billing flow. Results arrive in the
 * PurchasesUpdatedListener, which unlocks content through BundleUnlocker and returns to the home
 * screen. A shine animation on the button runs between onResume and onPause, and a sliding shine
 * across the pro image starts whenever the window gains focus.
 */
package dev.evtavo.type_racer;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dev.evtavo.type_racer.utils.AppUtils;
import dev.evtavo.type_racer.utils.BundleUnlocker;
import dev.evtavo.type_racer.utils.PlayerData;
import dev.evtavo.type_racer.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class Shop_Activity extends AppCompatActivity {

    private ImageButton backButton;

    private TextView backText;
    private ImageView proImage;
    private ImageView shineProImage;
    private ImageView shineImage;

    private CardView baseCard;
    private CardView proCard;
    private CardView card4;
    private CardView card5;
    private Button unlockButton;

    /**
     * Passed to AppUtils.setupButtonAnimation in onCreate; onPause and onResume end and start it.
     */
    private ObjectAnimator shineAnimator = new ObjectAnimator();
    private Animation slideAnimation;

    private PlayerData settings;

    // Billing values

    private SkuDetails baseDetails = null;

    /**
     * Both details stay null until the SkuDetails query succeeds and are set back to null if it
     * fails. purchaseSelected does nothing while either one is null.
     */
    private SkuDetails proDetails = null;

    /**
     * Button captions for the two bundles. They read "Unlock" from onCreate until the query
     * replaces them with price strings from the store.
     */
    private String baseLabel;
    private String proLabel;
    /**
     * Allows onBillingServiceDisconnected to retry the connection once.
     */
    private boolean firstLoad = true;

    /**
     * Each startBilling call builds a new client, and purchaseSelected uses whichever client was
     * built last.
     */
    private BillingClient billingClient;

    /**
     * Set to 1 while the base card is selected, which is the default, and to 2 for the pro card.
     * It is read by purchaseSelected and by the ITEM_ALREADY_OWNED branch.
     */
    private int selectedBundle = 1;

    /**
     * Does nothing when prices have not loaded, the client is not connected, or selectedBundle is
     * neither 1 nor 2. The outcome of a launched flow is not returned here; it arrives later in
     * the listener set in startBilling.
     */
    private void purchaseSelected() {
        if(baseDetails == null || proDetails == null) return;

        if(!billingClient.isReady()) return;

        BillingFlowParams.Builder builder;
        BillingFlowParams flowParams;
        if(selectedBundle == 1) {
            builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(proDetails);
            flowParams = builder.build();
            billingClient.launchBillingFlow(this, flowParams).getResponseCode();
        } else if(selectedBundle == 2) {
            builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(baseDetails);
            flowParams = builder.build();
            billingClient.launchBillingFlow(this, flowParams).getResponseCode();
        }
    }

    /**
     * Builds the BillingClient with a purchase listener and connects it. When the connection
     * succeeds, it queries both in-app products and stores their details and prices.
     */
    private void startBilling() {
        PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

                // A purchase is only applied on OK with a non-null list. OK with a null list falls
                // through to the last branch, which logs the OK code and keeps the user on this
                // screen.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                    for (Purchase purchase : purchases) {
                        // Only the first product id of each purchase is compared, ignoring case,
                        // with the two ids queried in onBillingSetupFinished. An unknown id
                        // unlocks nothing but still reaches onBackPressed below.
                        if (purchase.getProducts().get(0).equalsIgnoreCase("new_color")) {
                            BundleUnlocker.unlockBase(settings);
                            Toast.makeText(getBaseContext(), "Base Bundle Unlocked!!!", Toast.LENGTH_LONG).show();
                        }else if (purchase.getProducts().get(0).equalsIgnoreCase("new_color_2")) {
                            BundleUnlocker.unlockPro(settings);
                            Toast.makeText(getBaseContext(), "Pro Bundle Unlocked!!!", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    return;
                } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                    // This branch does not read the purchase list; the bundle to unlock is chosen
                    // from the current card selection.
                    if(selectedBundle == 1) {
                        BundleUnlocker.unlockBase(settings);
                        Toast.makeText(getBaseContext(), "Base Bundle already Owned!!!", Toast.LENGTH_LONG).show();
                    }
                    else if(selectedBundle == 2) {
                        BundleUnlocker.unlockPro(settings);
                        Toast.makeText(getBaseContext(), "Pro Bundle already Owned!!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Handle any other error codes.
                    FirebaseCrashlytics.getInstance().log("Error while trying to buy: " + billingResult.getResponseCode());
                    // Other errors keep the user in the shop so they can try again. The response
                    // code is both logged to Crashlytics and shown in the toast.
                    Toast.makeText(getBaseContext(), "Problem" + billingResult.getResponseCode(), Toast.LENGTH_LONG).show();
                    return;
                }

                // Reached after an applied purchase list or an already-owned result, and leaves
                // the shop for the home screen.
                onBackPressed();
            }
        };

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.setListener(purchaseUpdateListener);
        builder.enablePendingPurchases();
        billingClient = builder.build();

        // Response manager
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Retries only on the first disconnect. The recursive call builds a new client and
                // connection, and firstLoad turns false right after it, so later disconnects leave
                // billing unconnected until the activity is created again.
                if (firstLoad) {
                    startBilling();
                    firstLoad = false;
                }
            }
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Products are only queried when setup succeeds. Otherwise both details stay null
                // and the unlock button has no effect.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("new_color");
                    skuList.add("new_color_2");

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    // Both ids are queried as one-time in-app products, not subscriptions.
                    params.setSkusList(skuList).setType("inapp");

                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                            && skuDetailsList != null) {
                                        // The list is read by position, so at least two entries
                                        // are expected. The fields and labels are assigned by
                                        // index, not by matching product ids.
                                        baseDetails = skuDetailsList.get(1);
                                        proDetails = skuDetailsList.get(0);

                                        proLabel = baseDetails.getPrice();
                                        baseLabel = proDetails.getPrice();

                                        // Shows the caption for the default selection, since
                                        // selectedBundle starts at 1 and the base card shows
                                        // baseLabel.
                                        unlockButton.setText(baseLabel);
                                    }else{
                                        baseDetails = null;
                                        proDetails = null;
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opens the home screen with the slide animation and finishes the shop. Back presses, the
        // back button, the back text and completed purchases all end here.
        Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.init();

        settings = new PlayerData(this);
        // The theme is applied before setContentView so the inflated layout uses it.
        ThemeUtils.applyTheme(settings.getThemeId(), this);

        setContentView(R.layout.activity_shop);

        baseLabel = "Unlock";
        proLabel = "Unlock";

        backButton = findViewById(R.id.b_back);
        unlockButton = findViewById(R.id.b_unlock);
        backText = findViewById(R.id.tv_back);
        baseCard = findViewById(R.id.cv_base);
        proCard = findViewById(R.id.cv_pro);
        card4 = findViewById(R.id.card4);
        card5 = findViewById(R.id.card5);
        proImage = findViewById(R.id.ivPro);
        shineProImage = findViewById(R.id.shine_pro);
        shineImage = findViewById(R.id.iv_shine);

        ThemeUtils.styleButtons(settings.getThemeId(), new Button[]{unlockButton});
        // The base card starts highlighted to match the default selectedBundle of 1.
        baseCard.setCardBackgroundColor(ThemeUtils.getThemeColor(settings.getThemeId(), getBaseContext()));
        AppUtils.setupButtonAnimation(shineAnimator, unlockButton);

        // Billing starts only after unlockButton is found, because the details callback writes the
        // button's text.
        startBilling();

        baseCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Choosing base hides the two extra pro cards and moves the highlight; passing
                // null resets the pro card's colour.
                selectedBundle = 1;
                card4.setVisibility(View.GONE);
                card5.setVisibility(View.GONE);
                baseCard.setCardBackgroundColor(ThemeUtils.getThemeColor(settings.getThemeId(), getBaseContext()));
                proCard.setCardBackgroundColor(null);
                unlockButton.setText(baseLabel);
            }
        });

        proCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Choosing pro shows card4 and card5 and moves the highlight and the price caption
                // to the pro card.
                selectedBundle = 2;
                card4.setVisibility(View.VISIBLE);
                card5.setVisibility(View.VISIBLE);
                baseCard.setCardBackgroundColor(null);
                proCard.setCardBackgroundColor(ThemeUtils.getThemeColor(settings.getThemeId(), getBaseContext()));
                unlockButton.setText(proLabel);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        backText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        unlockButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                purchaseSelected();
            }
        });
    }
    /**
     * Ends the shine animation while the screen is hidden, and onResume starts it again.
     */
    public void onPause(){
        if (shineAnimator.isRunning()) {
            shineAnimator.end();
        }
        super.onPause();
    }

    public void onResume() {
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        // The running check keeps a resume that follows no pause from restarting the animation in
        // the middle of a cycle.
        if (!shineAnimator.isRunning()) {
            shineAnimator.start();
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Widths are read here rather than in onCreate because the views have been measured by the
        // time the window gains focus; earlier, getWidth() would return 0.
        if (hasFocus) {
            int startX = 0;
            int startY = 0;
            // The shine travels across the whole pro image plus its own width. For example, a 200
            // px image and a 40 px shine give a 240 px slide to the right and none vertically.
            int deltaX = proImage.getWidth() + shineProImage.getWidth();
            int deltaY = 0;

            slideAnimation = new TranslateAnimation(startX, deltaX, startY, deltaY);

            // One Animation object drives both shine views. It is rebuilt on every focus gain, so
            // the slide replays each time the window comes back.
            AppUtils.runAnimation(slideAnimation, shineProImage);
            AppUtils.runAnimation(slideAnimation, shineImage);
        }
    }
}
