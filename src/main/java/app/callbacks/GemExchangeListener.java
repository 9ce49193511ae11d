/*
 * Handles a click on a gem-to-gold exchange offer. When the player holds at least gemAmount gems,
 * it asks the fragment for a confirmation dialog carrying a GemPurchaseAction; otherwise it shows
 * a shortage message through the host activity. No balance changes here, because that waits for
 * confirmation.
 */
package app.callbacks;

import android.view.View;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.fenvelin.constants.Currency;

import androidx.fragment.app.FragmentActivity;

import home.MessagePriority;

public final class GemExchangeListener implements View.OnClickListener {
    public final int gemAmount;
    public final int goldAmount;
    public final FenvelinFragment2 fragment;
    public final View targetView;

    public GemExchangeListener(int gemAmount, int goldAmount, FenvelinFragment2 fragment, View targetView) {
        this.gemAmount = gemAmount;
        this.goldAmount = goldAmount;
        this.fragment = fragment;
        this.targetView = targetView;
    }

    @Override
    public final void onClick(View view) {
        int stable = FenvelinFragment2.$stable;
        int gemPrice = this.gemAmount;
        FenvelinFragment2 fragment = this.fragment;
        // Equal balances pass: 80 gems against a price of 80 reaches the dialog, and 79 does not.
        if (PlayerSingleton.INSTANCE.getPlayer().getGems() >= gemPrice) {
            int goldPrice = this.goldAmount;
            // GemPurchaseAction receives both amounts: it spends the gems and adds the gold.
            fragment.showConfirmDialog("Exchange " + gemPrice + " " + Currency.GEMS.getDisplayName() + " for " + goldPrice + " Gold?", new GemPurchaseAction(gemPrice, goldPrice, fragment, this.targetView));
            return;
        }
        FragmentActivity host = fragment.getActivity();
        // If the host is missing or is not a HomePageActivity, a shortage produces no feedback at
        // all.
        HomePageActivity homeActivity = host instanceof HomePageActivity ? (HomePageActivity) host : null;
        if (homeActivity != null) {
            HomePageActivity.showMessage(homeActivity, "Not enough " + Currency.GEMS.getDisplayName(), 0, MessagePriority.SHORT, 10);
        }
    }
}
