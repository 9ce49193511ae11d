/*
 * Consumes each completed purchase and credits its gems from inside the consume callback. The
 * credit updates the shared PlayerSingleton, saves it and posts the amount through the activity's
 * view model. target must be the HomePageActivity that owns billingClient and viewModel, since
 * both are reached through it.
 */
package app.core;

import app.callbacks.PurchaseConstants;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import java.util.List;

import store.StoreViewModel;

/**
 * Billing callbacks of the home activity; kind 11 receives the Play purchases. A bought gem pack
 * is consumed, so it can be bought again, and only then are its gems credited, saved and handed
 * to the shop page through StoreViewModel.reward.
 */
public final class LatchCallback implements PurchasesUpdatedListener {
    public final int kind;
    public final Object target;

    public LatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        final HomePageActivity activity = (HomePageActivity) target;
        // An OK result with a null list falls to the else branch and is logged with code OK.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases are skipped, so nothing is consumed or credited until the
                // state is PURCHASED.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                activity.billingClient.consumeAsync(params, (consumeResult, token) -> {
                    // When consuming fails, the failure is logged and no gems are credited.
                    if (consumeResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        FirebaseCrashlytics.getInstance().log("BillingClient: consume failed: " + consumeResult.getResponseCode());
                        return;
                    }
                    int gems = 0;
                    // A purchase may list several products, and the gems of known packs are
                    // summed; packs of 100 and 500 give 600, and unknown ids add nothing.
                    for (String productId : purchase.getProducts()) {
                        Integer packGems = PurchaseConstants.gemPacks.get(productId);
                        if (packGems != null) {
                            gems += packGems;
                        }
                    }
                    // When no product matches a pack, the player is neither changed nor saved.
                    if (gems > 0) {
                        Player player = PlayerSingleton.INSTANCE.getPlayer();
                        player.setGems(player.getGems() + gems);
                        // The player is saved before the shop is told; postValue is used because
                        // LiveData accepts it from any thread.
                        PlayerSingleton.INSTANCE.savePlayer();
                        ((StoreViewModel) activity.viewModel.getValue()).reward.postValue(gems);
                    }
                });
            }
        } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
            // User cancellations are expected and are not logged.
            FirebaseCrashlytics.getInstance().log("Error while trying to buy: " + billingResult.getResponseCode());
        }
    }
}
