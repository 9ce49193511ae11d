/*
 * Runs the standalone Game_Main race activity in three cases: a returning player typing a phrase,
 * a first-timer held by the tutorial, and the paid reload. Results are read back from Preferences,
 * from PlayerData and from the app's "_db" shared preferences. The fragment in frag_container
 * shows which pane follows the race. setUp fixes MediaPlayer data before each test so the
 * activity's sound players can prepare.
 */
package dev.evtavo.type_racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dev.evtavo.type_racer.utils.AppUtils;
import dev.evtavo.type_racer.utils.PlayerData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The old classic race activity, started directly by an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
    private Application app;
    private PlayerData data;

    @Before
    public void setUp() {
        // Every data source reports a 100 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        app = RuntimeEnvironment.getApplication();
        data = new PlayerData(app);
    }

    private Game_Main start() {
        return Robolectric.buildActivity(Game_Main.class).setup().get();
    }

    @Test
    public void returningPlayerTypesPhraseAndResultsAreSaved() {
        // Marking the tutorial shown skips it, so the countdown starts at once.
        data.setTutorialShown(true);
        Game_Main a = start();
        EditText input = a.findViewById(R.id.scrittura);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, a.findViewById(R.id.txt_countdown).getVisibility());
        assertTrue(input.isEnabled());

        String phrase = ((TextView) a.findViewById(R.id.lettura)).getText().toString();
        assertNotEquals(-1, phrase.indexOf(' '));
        assertFalse(phrase.startsWith("A good cook"));
        // The input holds just the current word: it is rebuilt character by character and reset
        // after each space, with 200 ms of clock time per keystroke.
        StringBuilder word = new StringBuilder();
        for (char c : phrase.toCharArray()) {
            SystemClock.sleep(200);
            word.append(c);
            input.setText(word.toString());
            if (c == ' ') word.setLength(0);
        }
        // Minutes are taken from the timer's base before idling; for example 60 characters at 200
        // ms each take 12 s, so 60 / 5 / 0.2 = 60 WPM, which the stored value must match within
        // 0.2.
        double minutes = (SystemClock.elapsedRealtime() - a.timer.getBase()) / 60000.0;
        shadowOf(Looper.getMainLooper()).idle();

        Preferences prefs = new Preferences(app);
        double wpm = prefs.getDouble("last_p", -1);
        assertEquals(phrase.length() / 5.0 / minutes, wpm, 0.2);
        // The stored WPM must already be rounded to two decimals.
        assertEquals(Math.round(wpm * 100) / 100.0, wpm, 1e-9);
        assertEquals(100.0, prefs.getDouble("perc_error_last_match", -1), 1e-9);
        // The rating change is three times the WPM above 10, cut to an int: 60 WPM gives 150,
        // which also becomes the new player's rating.
        int change = (int) (3 * (wpm - 10.0));
        assertEquals(change, prefs.getInt("ratingChange"));
        assertEquals(change, data.getRating());
        // The rating's check hash is stored beside it in the "_db" preferences, computed over the
        // change joined with a fixed string.
        assertEquals(AppUtils.hash(change + "e309g3n3Wds2fd"),
                app.getSharedPreferences(app.getPackageName() + "_db", 0).getString("rating_hash", null));
        assertEquals(wpm, data.getRecord(), 1e-9);
        assertEquals(1, data.getAccuracyHistory().size());

        // A flawless first race earns a title, so the rewards pane comes first, then the results.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof RewardsFragment);
        a.findViewById(R.id.reward_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof ResultsFragment);
    }

    @Test
    public void firstTimerGetsTutorialAndCountdownAfterTooltip() {
        Game_Main a = start();
        // A new player gets the tutorial phrase, and four seconds later the input is still locked.
        assertTrue(((TextView) a.findViewById(R.id.lettura)).getText().toString().startsWith("A good cook"));
        EditText input = a.findViewById(R.id.scrittura);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(input.isEnabled());

        ViewGroup content = a.findViewById(android.R.id.content);
        // Clicking the last child added to the content view starts the countdown, which then needs
        // about three seconds.
        content.getChildAt(content.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(input.isEnabled());
    }

    @Test
    public void reloadCostsACoinAndIsRefusedWithNone() {
        data.setTutorialShown(true);
        data.setCoins(1);
        ActivityController<Game_Main> first = Robolectric.buildActivity(Game_Main.class).setup();
        Game_Main a = first.get();
        a.findViewById(R.id.b_reload).performClick();
        // One coin pays for a reload, which relaunches Game_Main.
        assertEquals(0, data.getCoins());
        assertEquals(Game_Main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        first.pause().stop().destroy();   // the finished race lets go of both sound players
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.startSound).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.typewriterSound).getState());

        // With no coins left the reload is refused with a toast, sends the player home and
        // finishes the activity.
        Game_Main b = start();
        b.findViewById(R.id.b_reload).performClick();
        assertEquals(app.getString(R.string.coins_finished), ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(b).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
