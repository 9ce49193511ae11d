/*
 * Robolectric tests that drive a real HomePageActivity: startRace opens the classic race through
 * the NavController and idles the main looper past the countdown, type and backspace edit the
 * input one key at a time, and the assertions read the phrase's colour spans, the player singleton
 * and the result screen. Each test starts its own activity, and each test that finishes a race
 * asserts the result destination inside finish.
 */
package dev.evtavo.type_racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The race's error/backspace handling, the level-up threshold and the race/result buttons. */
@RunWith(RobolectricTestRunner.class)
public class ClassicRaceRulesTest {
    private HomePageActivity activity;
    private NavHostFragment host;
    private NavController nav;

    /**
     * Advances the paused main looper by ms, so posted work and animations that delay runs with
     * it.
     */
    private static void idleFor(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * The view of the screen the NavHostFragment currently shows; it throws if that fragment has
     * no view.
     */
    private View current() { return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView(); }

    /** Opens the classic race and waits out the countdown. */
    private View startRace() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Runs the work posted during setup before the host fragment is looked up.
        idleFor(0);
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        nav = host.getNavController();
        nav.navigate(R.id.gameClassicFragment);
        idleFor(4000);
        return current();
    }

    private static String phrase(View race) { return ((TextView) race.findViewById(R.id.textHeader)).getText().toString(); }

    /**
     * Appends one key at a time, idling 50 ms after each, so the race handles each keystroke
     * separately, as on a real keyboard.
     */
    private static void type(View race, String keys) {
        Editable input = ((EditText) race.findViewById(R.id.input)).getText();
        for (char c : keys.toCharArray()) {
            input.append(String.valueOf(c));
            idleFor(50);
        }
    }

    private static void backspace(View race) {
        Editable input = ((EditText) race.findViewById(R.id.input)).getText();
        // Removes the last character; the input must not be empty.
        input.delete(input.length() - 1, input.length());
        idleFor(0);
    }

    /** The colour the phrase shows at index i: the last colour span laid over it, 0 if none. */
    private static int colourAt(View race, int i) {
        Spanned shown = (Spanned) ((TextView) race.findViewById(R.id.textHeader)).getText();
        int colour = 0;
        for (ForegroundColorSpan s : shown.getSpans(i, i + 1, ForegroundColorSpan.class)) {
            // getSpans also returns spans that only touch index i, so the bounds check keeps those
            // that cover it.
            if (shown.getSpanStart(s) <= i && i < shown.getSpanEnd(s)) colour = s.getForegroundColor();
        }
        return colour;
    }

    /**
     * rest must complete the phrase, or the destination assert fails.
     */
    private View finish(View race, String rest) {
        type(race, rest);
        assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
        return current();
    }

    @Test
    public void wrongKeysBlockProgressUntilBackspacedAndCostOneMistake() {
        View race = startRace();
        String phrase = phrase(race);
        TextView typed = race.findViewById(R.id.timer);
        int red = activity.getColor(android.R.color.holo_red_dark);
        int green = activity.getColor(android.R.color.holo_green_dark);
        // The wrong key is chosen to differ from the phrase's second character, so it always
        // counts as an error.
        char wrong = phrase.charAt(1) == 'x' ? 'y' : 'x';

        type(race, phrase.substring(0, 1) + wrong);
        assertEquals(green, colourAt(race, 0));
        assertEquals(red, colourAt(race, 1));
        // While an error is pending the timer text colour is -1; after the last error is
        // backspaced it returns to stats_axis_text.
        assertEquals(-1, typed.getCurrentTextColor());
        type(race, phrase.substring(1, 2));                 // the right key does not count while an error is pending
        assertEquals(red, colourAt(race, 1));
        backspace(race);
        assertEquals(red, colourAt(race, 1));
        backspace(race);                                    // the last error is gone
        assertNotEquals(red, colourAt(race, 1));
        assertEquals(activity.getColor(R.color.stats_axis_text), typed.getCurrentTextColor());
        backspace(race);                                    // with no error, backspace steps back over a correct key
        assertNotEquals(green, colourAt(race, 0));

        // After three backspaces the input is empty, so typing the whole phrase finishes the race.
        View result = finish(race, phrase);
        // For a 50-character phrase this is 100 - 2 = 98.0, shown as "98.00%".
        double accuracy = 100.0 - 1.0 / phrase.length() * 100.0; // one run of wrong keys is one mistake
        assertEquals(accuracy, PlayerSingleton.player.getMatches().get(0).getAccuracy(), 1e-9);
        assertEquals(String.format("%.2f%%", (float) accuracy), ((TextView) result.findViewById(R.id.result_accuracy)).getText().toString());
    }

    @Test
    public void levelUpWhenXpReachesTheLevelNeed() {
        View race = startRace();
        String phrase = phrase(race);
        Player p = PlayerSingleton.player;
        p.setLevel(1);
        // The race earns phrase.length() + 20 XP, as the next test shows, so for a 40-character
        // phrase XP starts at 215 and reaches exactly 275.
        p.setXp(275 - (phrase.length() + 20));              // level 1 needs 1*1*5 + 1*70 + 200 = 275
        int gems = p.getGems();
        View result = finish(race, phrase);
        assertEquals(2, p.getLevel());
        // Reaching the need exactly levels up with no XP carried over, and the level-up adds 3
        // gems.
        assertEquals(0, p.getXp());
        assertEquals(gems + 3, p.getGems());
        assertEquals(View.VISIBLE, result.findViewById(R.id.animationLevelUp).getVisibility());
        assertEquals("2", ((TextView) result.findViewById(R.id.levelText)).getText().toString());
    }

    @Test
    public void noLevelUpShownForPlayerStartingAtZeroXp() {
        View race = startRace();
        String phrase = phrase(race);
        Player p = PlayerSingleton.player;
        p.setLevel(2);
        p.setXp(0);
        View result = finish(race, phrase);
        assertEquals(2, p.getLevel());
        // At level 2 the earned phrase.length() + 20 XP stays below the need, so no level-up is
        // shown.
        assertEquals(phrase.length() + 20, p.getXp());
        assertEquals(View.GONE, result.findViewById(R.id.animationLevelUp).getVisibility());
    }

    @Test
    public void raceAndResultButtons() {
        View race = startRace();
        // The engine is kept to check that restarting builds a new fragment with a new engine, not
        // the same one reset.
        Object engine = ((GameClassicFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).gameEngine;
        race.findViewById(R.id.optionButton).performClick();   // restart: a new race
        idleFor(0);
        assertEquals(R.id.gameClassicFragment, nav.getCurrentDestination().getId());
        assertNotSame(engine, ((GameClassicFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).gameEngine);
        current().findViewById(R.id.backButton).performClick(); // navigation: leave the race
        idleFor(0);
        assertEquals(R.id.home, nav.getCurrentDestination().getId());

        nav.navigate(R.id.gameClassicFragment);
        idleFor(4000);
        race = current();
        int before = PlayerSingleton.player.getMatches().size();
        View result = finish(race, phrase(race));
        // The result screen's btnViewReplay leads home, and the finished race is stored as exactly
        // one new match.
        result.findViewById(R.id.btnViewReplay).performClick();  // menu
        idleFor(0);
        assertEquals(R.id.home, nav.getCurrentDestination().getId());
        assertEquals(before + 1, PlayerSingleton.player.getMatches().size());
    }
}
