package app.callbacks;

import runtime.Checks;

import storage.Database;

import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.measurement.z1_2;

import androidx.fragment.app.FragmentActivity;

import home.MessagePriority;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.bridge.ComponentAdapter;
import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;
import store.AppSettings;
import app.analytics.UnlockCategory;

/**
 * Mode 0 trades gems for gold.
 */
public final class GemPurchaseAction implements Function0 {
    public final int mode;
    public final int first;
    public final int second;
    public final Object owner;
    public final Object payload;

    public GemPurchaseAction(int gemCost, int goldAmount, FenvelinFragment2 fragment, View view) {
        this.mode = 0;
        this.first = gemCost;
        this.second = goldAmount;
        this.owner = fragment;
        this.payload = view;
    }


    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int gemCost = this.first;
                int goldAmount = this.second;
                FenvelinFragment2 fenvelinFragment = (FenvelinFragment2) this.owner;
                View goldContainer = (View) this.payload;
                PlayerSingleton instance = PlayerSingleton.INSTANCE;
                final Player player = instance.getPlayer();
                // Gems are deducted and gold is added with no balance check, then both are saved
                // in one call. For example, a cost of 50 and an amount of 1000 take 50 gems and
                // add 1000 gold.
                player.setGems(player.getGems() - gemCost);
                final Player player1 = instance.getPlayer();
                player1.setGold(player1.getGold() + goldAmount);
                instance.savePlayer();
                // The currency change is already saved at this point. Only the feedback and
                // logging below need an attached fragment.
                if (fenvelinFragment.isAdded()) {
                    new ComponentAdapter(fenvelinFragment.requireContext()).logEvent(UnlockCategory.GEMS);
                    Database database = z1_2.b;
                    if (database == null) {
                        Checks.throwUninitialized("db");
                    }

                    if (((AppSettings) database.get(AppSettings.class, "new_setting")).hapticsEnabled) {
                        int feedback;
                        // The haptic constant depends on the API level, because 17 is only defined
                        // on API 30 and above. Older devices fall back to 1.
                        if (Build.VERSION.SDK_INT >= 30) {
                            feedback = 17;
                        } else {
                            feedback = 1;
                        }

                        goldContainer.performHapticFeedback(feedback);
                    }

                    FragmentActivity host = fenvelinFragment.getActivity();
                    HomePageActivity activity = null;
                    if (host instanceof HomePageActivity) {
                        activity = (HomePageActivity) host;
                    }

                    if (activity != null) {
                        HomePageActivity.showMessage(activity, goldAmount + " Gold added!", 2131230949, (MessagePriority) null, 12);
                    }
                }

                return Unit.INSTANCE;
             }
             default:
                return Unit.INSTANCE;
            }
    }
}
