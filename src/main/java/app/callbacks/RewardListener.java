/*
 * Pays out rewards through the RewardGranter callbacks. Gems and gold go to the static
 * CurrenciesManager counters, and unlocks go to the fragment's UnlockRegistry. After a currency
 * grant a message is shown on the host activity, but only when that host is a HomePageActivity.
 * The result screen's message names the player's level and uses MessagePriority.SUPER_LONG, while
 * the other two screens show a short "N Gems added" or "N Gold added" text with SHORT priority. In
 * unlockItem, only the daily login path saves the player afterwards.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.fenvelin.CurrenciesManager;

import home.MessagePriority;

import dev.evtavo.type_racer.ClassicResultFragment;
import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.dailygift.DailyLoginFragment;
import dev.evtavo.type_racer.model.PlayerSingleton;

import app.ui.progress.UnlockRegistry;
import dev.evtavo.type_racer.R;

import rewards.RewardGranter;

/**
 * One listener class serves three fragments; kind picks which one: 0 for ClassicResultFragment, 1
 * for FenvelinFragment, anything else for DailyLoginFragment. The fragment must match the kind,
 * or the cast in each method throws ClassCastException.
 */
public final class RewardListener implements RewardGranter {
    /**
     * Chooses the branch in every method; any value other than 0 or 1 selects the daily login
     * path.
     */
    public final int kind;
    public final Fragment fragment;

    public RewardListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The currency is added before the host is looked up. A detached fragment (getActivity returns
     * null) or a non-HomePageActivity host still gets the gems, just with no message.
     */
    @Override // rewards.RewardGranter
    public final void addGems(int i) {
        FragmentActivity host;
        HomePageActivity homePageActivity;
        FragmentActivity host2;
        HomePageActivity homePageActivity2;
        FragmentActivity host3;
        HomePageActivity homePageActivity3;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ClassicResultFragment resultFragment = (ClassicResultFragment) fragment;
                CurrenciesManager.addGems(i);
                host = resultFragment.getActivity();
                if (host instanceof HomePageActivity) {
                    homePageActivity = (HomePageActivity) host;
                } else {
                    homePageActivity = null;
                }
                if (homePageActivity != null) {
                    // The level is read from PlayerSingleton when the message is built. Example: i
                    // = 50 at level 7 shows "Level 7 Reward" and "Unlocked 50 Gems" on two lines
                    // with the gems icon.
                    HomePageActivity.showMessage(homePageActivity, "Level " + PlayerSingleton.INSTANCE.getPlayer().getLevel() + " Reward\nUnlocked " + i + " Gems", R.drawable.gems, MessagePriority.SUPER_LONG, 8);
                    return;
                }
                return;
            case 1:
                FenvelinFragment rewardsFragment = (FenvelinFragment) fragment;
                CurrenciesManager currenciesManager = rewardsFragment.currenciesManager;
                // The fragment's currenciesManager is read only to require that it has been set.
                // If it has not, Kotlin's UninitializedPropertyAccessException is thrown before
                // any gems are added, even though the grant itself calls the static
                // CurrenciesManager.addGems.
                if (currenciesManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currenciesManager");
                    throw null;
                }
                CurrenciesManager.addGems(i);
                host2 = rewardsFragment.getActivity();
                if (host2 instanceof HomePageActivity) {
                    homePageActivity2 = (HomePageActivity) host2;
                } else {
                    homePageActivity2 = null;
                }
                if (homePageActivity2 != null) {
                    // Example: i = 20 shows "20 Gems added".
                    HomePageActivity.showMessage(homePageActivity2, i + " Gems added", R.drawable.gems, MessagePriority.SHORT, 8);
                    return;
                }
                return;
            default:
                DailyLoginFragment dailyLoginFragment = (DailyLoginFragment) fragment;
                CurrenciesManager currenciesManager2 = dailyLoginFragment.currenciesManager;
                // Same guard as the kind 1 branch: an unset currenciesManager aborts the grant
                // before the currency changes.
                if (currenciesManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currenciesManager");
                    throw null;
                }
                CurrenciesManager.addGems(i);
                host3 = dailyLoginFragment.getActivity();
                if (host3 instanceof HomePageActivity) {
                    homePageActivity3 = (HomePageActivity) host3;
                } else {
                    homePageActivity3 = null;
                }
                if (homePageActivity3 != null) {
                    // Example: i = 5 shows "5 Gems added" with SHORT priority, the same text the
                    // kind 1 branch uses.
                    HomePageActivity.showMessage(homePageActivity3, i + " Gems added", R.drawable.gems, MessagePriority.SHORT, 8);
                    return;
                }
                return;
        }
    }

    /**
     * Follows addGems step for step, with gold in place of gems and the gold icon. The currency is
     * still added when no HomePageActivity is there to show the message.
     */
    @Override // rewards.RewardGranter
    public final void addGold(int i) {
        FragmentActivity host;
        HomePageActivity homePageActivity;
        FragmentActivity host2;
        HomePageActivity homePageActivity2;
        FragmentActivity host3;
        HomePageActivity homePageActivity3;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ClassicResultFragment resultFragment = (ClassicResultFragment) fragment;
                CurrenciesManager.addGold(i);
                host = resultFragment.getActivity();
                if (host instanceof HomePageActivity) {
                    homePageActivity = (HomePageActivity) host;
                } else {
                    homePageActivity = null;
                }
                if (homePageActivity != null) {
                    // Example: i = 100 at level 3 shows "Level 3 Reward" over "Unlocked 100 Gold".
                    HomePageActivity.showMessage(homePageActivity, "Level " + PlayerSingleton.INSTANCE.getPlayer().getLevel() + " Reward\nUnlocked " + i + " Gold", R.drawable.gold, MessagePriority.SUPER_LONG, 8);
                    return;
                }
                return;
            case 1:
                FenvelinFragment rewardsFragment = (FenvelinFragment) fragment;
                CurrenciesManager currenciesManager = rewardsFragment.currenciesManager;
                // An unset currenciesManager throws here, so no gold is added on that path.
                if (currenciesManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currenciesManager");
                    throw null;
                }
                CurrenciesManager.addGold(i);
                host2 = rewardsFragment.getActivity();
                if (host2 instanceof HomePageActivity) {
                    homePageActivity2 = (HomePageActivity) host2;
                } else {
                    homePageActivity2 = null;
                }
                if (homePageActivity2 != null) {
                    HomePageActivity.showMessage(homePageActivity2, i + " Gold added", R.drawable.gold, MessagePriority.SHORT, 8);
                    return;
                }
                return;
            default:
                DailyLoginFragment dailyLoginFragment = (DailyLoginFragment) fragment;
                CurrenciesManager currenciesManager2 = dailyLoginFragment.currenciesManager;
                if (currenciesManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currenciesManager");
                    throw null;
                }
                CurrenciesManager.addGold(i);
                host3 = dailyLoginFragment.getActivity();
                if (host3 instanceof HomePageActivity) {
                    homePageActivity3 = (HomePageActivity) host3;
                } else {
                    homePageActivity3 = null;
                }
                if (homePageActivity3 != null) {
                    HomePageActivity.showMessage(homePageActivity3, i + " Gold added", R.drawable.gold, MessagePriority.SHORT, 8);
                    return;
                }
                return;
        }
    }

    /**
     * Each kind passes the id and the same third argument, 6, to UnlockRegistry.unlock through its
     * own fragment's unlockableManager. An unset manager throws
     * UninitializedPropertyAccessException and nothing is unlocked.
     */
    @Override // rewards.RewardGranter
    public final void unlockItem(String unlockId) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ClassicResultFragment resultFragment = (ClassicResultFragment) fragment;
                UnlockRegistry registry = resultFragment.unlockableManager;
                if (registry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                    throw null;
                }
                UnlockRegistry.unlock(registry, unlockId, 6);
                return;
            case 1:
                FenvelinFragment rewardsFragment = (FenvelinFragment) fragment;
                UnlockRegistry registry2 = rewardsFragment.unlockableManager;
                if (registry2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                    throw null;
                }
                UnlockRegistry.unlock(registry2, unlockId, 6);
                return;
            default:
                DailyLoginFragment dailyLoginFragment = (DailyLoginFragment) fragment;
                UnlockRegistry registry3 = dailyLoginFragment.unlockableManager;
                if (registry3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unlockableManager");
                    throw null;
                }
                UnlockRegistry.unlock(registry3, unlockId, 6);
                // Only the daily login branch saves the player after unlocking; the other two
                // branches write nothing to storage here.
                PlayerSingleton.INSTANCE.savePlayer();
                return;
        }
    }
}
