/*
 * Checks what HomePageActivity does on its first start under Robolectric. With no old-app records
 * it saves a new player and settings, then shows home with zeroed header counters that follow
 * later saves. With records of the old app in the "_db" prefs store, it gives the player a gem
 * gift and opens the rewarding notice instead of home. Each test writes any old records first,
 * then calls start(), since the records are only read during that start.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import storage.Database;

import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.AppSettings;

/** The app start through HomePageActivity's own code: first-run setup, the home header, the old-player gift. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    /**
     * Builds HomePageActivity through create, start and resume, then drains the main looper so
     * work posted during start has run before any assertion.
     */
    private static HomePageActivity start() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Records of the old app, as it left them in the prefs store, before the first start of this version. */
    private static void oldAppRecords(int games, Boolean win2, Boolean win) {
        // Writes into the private prefs file named after the package plus "_db"; commit writes
        // synchronously, so the records exist before start() runs.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor =
                context.getSharedPreferences(context.getPackageName() + "_db", Context.MODE_PRIVATE).edit().putInt("games", games);
        // A null flag leaves its key out entirely, which differs from writing false; the third
        // test needs both keys absent.
        if (win2 != null) editor.putBoolean("win2", win2);
        if (win != null) editor.putBoolean("win", win);
        editor.commit();
    }

    @Test
    public void firstRunSavesPlayerSettingsAndStarterUnlocksAndShowsCounters() {
        // No old-app records are written before this start, so it is taken as a fresh first run.
        HomePageActivity activity = start();

        // The first-run flag is read with a default of true, so a missing key would also fail
        // here; only a stored false passes.
        assertFalse(Database.db.primary.getBoolean("new_first_run_new_version", true));
        // The player is read back from the database under "new_player" rather than from
        // PlayerSingleton, so these checks show the starter unlocks were saved, not just held in
        // memory.
        Player saved = Database.db.get(Player.class, "new_player");
        assertTrue(saved.getUnlockedSoundtracks().containsKey("stfuturistic"));
        assertTrue(saved.getUnlockedTitles().containsKey("ti1"));
        assertTrue(saved.getUnlockedAvatars().containsKey("avstarter"));
        assertTrue(saved.getUnlockedMultiCursors().containsKey("mcrocket"));
        assertTrue(saved.getUnlockedMultiTrailColors().containsKey("mtblue"));
        assertEquals(0, saved.getGems());
        // Settings are likewise read back from storage under "new_setting"; every toggle starts on
        // except large text.
        AppSettings settings = Database.db.get(AppSettings.class, "new_setting");
        assertTrue(settings.effectsEnabled && settings.musicEnabled && settings.hapticsEnabled && settings.showHints);
        assertFalse(settings.largeText);

        // no old-app records: no gift notice, the home container is shown with the new player's header
        NavHostFragment host = host(activity);
        // The current destination is home, not the rewarding notice that the old-player tests
        // reach.
        assertEquals(R.id.home, host.getNavController().getCurrentDestination().getId());
        // The host's primary navigation fragment is the destination on screen, so its view holds
        // the header counters.
        View home = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals("1", text(home, R.id.levelText));
        assertEquals("0%", text(home, R.id.percentText));
        assertEquals("0", text(home, R.id.goldText));
        assertEquals("0", text(home, R.id.gemsText));
        // the pager opens on the play page and the tab indicator labels that tab only
        assertEquals(1, ((ViewPager2) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabPlayLabel).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tabShopLabel).getVisibility());

        // a saved change of gold and gems reaches each its own counter
        Player player = PlayerSingleton.INSTANCE.getPlayer();
        // Gold and gems get different values, so a counter bound to the wrong field would fail.
        player.setGold(1234);
        player.setGems(56);
        PlayerSingleton.INSTANCE.savePlayer();
        // The looper is drained after the save, so any update the save posts has run before the
        // counters are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1234", text(home, R.id.goldText));
        assertEquals("56", text(home, R.id.gemsText));

        // no Play Store here: the billing client exists but is not ready
        assertFalse(activity.billingClient.isReady());
    }

    @Test
    public void oldPlayerWithoutSecondWinGets200GemsAndTheNotice() {
        // Three old games with win2 stored as false; the test expects the larger 200-gem gift.
        oldAppRecords(3, false, null);
        HomePageActivity activity = start();

        // The gift is checked in the saved player, so it was stored and not only shown.
        assertEquals(200, Database.db.get(Player.class, "new_player").getGems());
        NavHostFragment host = host(activity);
        // When old records exist, start lands on the rewarding destination instead of home.
        assertEquals(R.id.rewarding, host.getNavController().getCurrentDestination().getId());
        View notice = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals("You're an old app Premium player, you've received 200 Premium Gems", text(notice, R.id.unlockDescription));
    }

    @Test
    public void oldPlayerWithBothWinsUnrecordedGets50GemsAsPlainOldPlayer() {
        // missing win keys count as true
        oldAppRecords(3, null, null);
        HomePageActivity activity = start();

        // With both win keys absent the gift is 50 gems, a quarter of the 200 given when win2 is
        // false.
        assertEquals(50, Database.db.get(Player.class, "new_player").getGems());
        View notice = host(activity).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals("You're an old app player, you've received 50 Premium Gems", text(notice, R.id.unlockDescription));
    }
}
