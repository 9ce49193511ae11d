/*
 * Plays a full multiplayer race against bots on a real HomePageActivity: from the play page's
 * multiplayer button, through the mode intro, into GameMultiFragment. startApp starts the app
 * before each test. startRace returns the running race once its countdown is over, so tests can
 * type the phrase, wait for the bots, recreate the activity, or open the result screen directly.
 * Results are checked in three places: the nav arguments, the saved player and PlayerSingleton.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import app.callbacks.MultiPlayerResultsAction;
import app.cosmetic.preview.Bot;
import storage.Database;
import dev.evtavo.type_racer.model.MultiPlayerResult;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import kotlinx.coroutines.CoroutineScopeKt;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The multiplayer race against bots and its result screen. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerRaceTest {
    /**
     * Kept as the controller, not just the activity, so the recreation test can call recreate on
     * it.
     */
    private ActivityController<HomePageActivity> app;
    /**
     * Replaced after recreate, since the controller then holds a new activity instance.
     */
    private HomePageActivity activity;

    @Before
    public void startApp() {
        app = Robolectric.buildActivity(HomePageActivity.class).setup();
        activity = app.get();
        idle(100);
    }

    /** From the play page through the mode intro to a running race, past its countdown. */
    private GameMultiFragment startRace() {
        // The click goes through the activity's view tree, so the play page must be on screen; the
        // waits between clicks let each navigation finish.
        activity.findViewById(R.id.buttonMultiplayer).performClick();
        idle(500);
        activity.findViewById(R.id.intro_startButton).performClick();
        idle(4000);
        // The cast fails the test if the current fragment is not the race screen.
        return (GameMultiFragment) current(activity);
    }

    @Test
    public void raceAgainstBotsOpensTheStandingsAndSavesTheNewRating() throws Exception {
        int ratingBefore = PlayerSingleton.player.getRating();
        GameMultiFragment race = startRace();
        // Three bots join the user, which is why the standings hold four entries.
        assertEquals(3, race.gameEngine.bots().size());
        // Typing the whole phrase into the input finishes the user's race, after which the test
        // expects the results screen.
        type(race.binding.input, race.gameEngine.phrase.getText());

        assertEquals(R.id.matchResultsFragment, nav(activity).getCurrentDestination().getId());
        // The engine's coroutine scope must no longer be active once the results open, so no race
        // work keeps running behind them.
        assertFalse(CoroutineScopeKt.isActive(race.gameEngine.getScope()));   // the race's engine is stopped
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        Parcelable[] standings = args.getParcelableArray("multiplayerResults");
        assertEquals(4, standings.length);
        List<String> botNames = botNames();
        int users = 0;
        // Each entry's position is its index plus one, WPM never rises down the list, and every
        // non-user name must come from the bundled bot name list.
        for (int i = 0; i < standings.length; i++) {
            MultiPlayerResult r = (MultiPlayerResult) standings[i];
            assertEquals(i + 1, r.getPosition());
            if (i > 0) assertTrue(((MultiPlayerResult) standings[i - 1]).getWpm() >= r.getWpm());
            if (r.isUser()) users++;
            else assertTrue(r.getUsername(), botNames.contains(r.getUsername()));
        }
        // Exactly one entry is flagged as the user.
        assertEquals(1, users);

        int change = args.getInt("ratingChange");
        Player saved = Database.db.get(Player.class, "new_player");
        assertTrue(change > 0);
        // The new rating is the old one plus the change, both in storage and in PlayerSingleton.
        assertEquals(ratingBefore + change, saved.getRating());
        assertEquals(saved.getRating(), PlayerSingleton.player.getRating());
        // The screen shows the change with an explicit plus sign next to the rating from before
        // the race, not the new one; for example 1000 before and 15 gained shows "+15" and "1000".
        assertEquals("+" + change, ((TextView) activity.findViewById(R.id.textRatingChange)).getText().toString());
        assertEquals(String.valueOf(ratingBefore), ((TextView) activity.findViewById(R.id.textPlayerRating)).getText().toString());

        // Close leaves the result screen for home, with the play page on screen.
        activity.findViewById(R.id.btnClose).performClick();
        idle(500);
        assertEquals(R.id.home, nav(activity).getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.buttonMultiplayer).isShown());
    }

    @Test
    public void botsAreShownAtTheFinishOnceTheyReachIt() {
        PlayerSingleton.player.getQuickStats().setAverageSpeed(300.0);   // bots finish within seconds
        GameMultiFragment race = startRace();
        // A long wait, so every bot has reached the finish.
        idle(20000);
        for (Bot bot : race.gameEngine.bots()) {
            View track = (View) bot.cursor.getParent();
            // The track must be wider than the cursor, or the end-position check could pass with
            // zero sizes.
            assertTrue(track.getWidth() > bot.cursor.getWidth());
            // A finished cursor's left edge sits at track width minus cursor width, flush with the
            // track's right end, within one pixel; for example a 1000 px track and a 40 px cursor
            // put x at 960.
            assertEquals(bot.name, track.getWidth() - bot.cursor.getWidth(), bot.cursor.getX(), 1f);
        }
    }

    @Test
    public void raceIsKeptWhenTheActivityIsRecreatedWithoutARotation() {
        startRace();
        // The back stack entry id names this race's entry; the same id after recreate shows the
        // entry was restored rather than navigated to again.
        String entry = nav(activity).getCurrentBackStackEntry().getId();
        // Destroys the activity and builds a new one from its saved state, with the configuration
        // unchanged.
        app.recreate();
        activity = app.get();
        idle(500);
        assertEquals(R.id.game_multi, nav(activity).getCurrentDestination().getId());
        assertEquals(entry, nav(activity).getCurrentBackStackEntry().getId());
    }

    @Test
    public void ratingRewardIsGrantedOnceEvenAfterARestart() {
        PlayerSingleton.player.setRating(950);
        int gold = PlayerSingleton.player.getGold();
        // The result is built directly with one user entry at position 1, so no race is run.
        Bundle result = new MultiPlayerResultsAction(new MultiPlayerResult[] {
                new MultiPlayerResult(1, 40.0, 0, "Player", true)}, 0, 0, 0, 0).getArguments();

        // Only opening the result screen can grant rewards here, as no race has run.
        nav(activity).navigate(R.id.matchResultsFragment, result);
        idle(1000);
        // Below 950: the 600 title and the 900 gift of 75 gold, each marked claimed and saved.
        assertEquals(gold + 75, PlayerSingleton.player.getGold());
        assertTrue(PlayerSingleton.player.getUnlockedTitles().containsKey("ti15"));
        assertTrue(Database.db.get(Player.class, "new_player").getClaimedRatingRewards().contains("900"));

        nav(activity).popBackStack(R.id.home, false);
        idle(500);
        // init is called again as at a restart, then the same result is opened again; gold staying
        // at the earlier +75 shows the grant is not repeated.
        PlayerSingleton.INSTANCE.init();
        nav(activity).navigate(R.id.matchResultsFragment, result);
        idle(1000);
        assertEquals(gold + 75, PlayerSingleton.player.getGold());
        // The screen still opens normally the second time; only the reward is withheld.
        assertEquals(R.id.matchResultsFragment, nav(activity).getCurrentDestination().getId());
    }

    /**
     * Reads assets/bot_names.txt one name per line; try-with-resources closes the reader and the
     * asset stream.
     */
    private List<String> botNames() throws Exception {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(activity.getAssets().open("bot_names.txt")))) {
            return r.lines().collect(Collectors.toList());
        }
    }

}
