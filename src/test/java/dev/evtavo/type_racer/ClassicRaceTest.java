/*
 * Drives a whole classic race through the real navigation graph of HomePageActivity under
 * Robolectric, from the play page's Classic button through the intro, the countdown and the typed
 * phrase to the result screen and a replay. Each step clicks a view and then idles. Each screen is
 * reached through the NavHostFragment's primary navigation fragment, so the assertions read the
 * view of the fragment currently on top. The test also checks that the drawn phrase is a line of
 * the shipped raw phrases resource, that the race's rewards reach both the player singleton and
 * the database copy, and that the result screen shows them.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import storage.Database;

import dev.evtavo.type_racer.model.Match;
import dev.evtavo.type_racer.model.Phrase;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Play page -> classic intro -> race over a shipped phrase -> result screen -> play again. */
@RunWith(RobolectricTestRunner.class)
public class ClassicRaceTest {

    @Test
    public void classicRaceFromPlayPageToResult() throws Exception {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        NavController nav = host.getNavController();
        activity.findViewById(R.id.buttonClassic).performClick();
        idle();
        assertEquals(R.id.introModeFragment, nav.getCurrentDestination().getId());
        View intro = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals("Classic", text(intro, R.id.intro_title));
        intro.findViewById(R.id.intro_startButton).performClick();
        idle();
        assertEquals(R.id.gameClassicFragment, nav.getCurrentDestination().getId());
        View race = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        EditText input = race.findViewById(R.id.input);
        TextView phraseView = race.findViewById(R.id.textHeader);
        TextView wpmView = race.findViewById(R.id.textContent);
        assertFalse(input.isEnabled());                       // countdown first
        // Advancing the looper four seconds runs the countdown out, after which the input must be
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(input.isEnabled());

        String phrase = phraseView.getText().toString();
        // The fragment's engine must hold the phrase the header shows; its title, author and
        // source type rebuild the resource line checked below.
        Phrase drawn = ((GameClassicFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).gameEngine.getPhrase();
        assertEquals(phrase, drawn.getText());
        Set<String> shipped = new HashSet<>();
        // Each line of the raw phrases resource is text, title, author and source type joined by
        // "|", so the drawn phrase is rebuilt in that form and looked up in this set.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.phrases)))) {
            for (String line; (line = r.readLine()) != null; ) shipped.add(line);
        }
        assertTrue(phrase, shipped.contains(String.join("|", phrase, drawn.getTitle(), drawn.getAuthor(), drawn.getSourceType())));
        Player player = PlayerSingleton.player;
        // Gold and XP are read before typing so the rewards can be checked as differences,
        // whatever the player started with.
        int goldBefore = player.getGold();
        int xpBefore = player.getXp();

        int green = activity.getColor(android.R.color.holo_green_dark);
        // Characters are appended one at a time with 50 ms of looper time between them, so the
        // race reacts to every keystroke.
        for (int i = 0; i < phrase.length(); i++) {
            input.getText().append(String.valueOf(phrase.charAt(i)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (i == 20) {                                   // progress: the typed part is green, the WPM is live
                Spanned shown = (Spanned) phraseView.getText();
                // Of all foreground spans in the header, the furthest end among the
                // holo_green_dark ones marks the typed prefix; after index 20, 21 characters are
                // typed, so that end must be 21.
                int end = 0;
                for (ForegroundColorSpan s : shown.getSpans(0, shown.length(), ForegroundColorSpan.class)) {
                    if (s.getForegroundColor() == green) end = Math.max(end, shown.getSpanEnd(s));
                }
                assertEquals(21, end);
                // The WPM text is parsed after turning a decimal comma into a point, since the
                // shown number may follow a comma locale.
                assertTrue(wpmView.getText().toString(), Double.parseDouble(wpmView.getText().toString().replace(',', '.')) > 0);
            }
        }
        idle();

        assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
        assertEquals(1, player.getMatches().size());
        Match match = player.getMatches().get(0);
        // Rewards follow the phrase length: a 57-character phrase earns 10 + 57 / 10 = 15 gold and
        // 57 + 20 = 77 XP.
        int gold = 10 + phrase.length() / 10;
        int xp = phrase.length() + 20;
        assertEquals(xp, match.getXpEarned());       // the history keeps the race's rewards
        assertEquals(gold, match.getGoldEarned());
        assertEquals(goldBefore + gold, player.getGold());
        assertEquals(xpBefore + xp, player.getXp());
        assertEquals(1, player.getQuickStats().getNumGames());
        assertEquals(match.getWpm(), player.getQuickStats().getWpmRecord(), 0.0);
        assertEquals(100.0, match.getAccuracy(), 0.0);

        View result = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(String.format("%.1f", match.getWpm()), text(result, R.id.textRecord));
        assertEquals("100%", text(result, R.id.result_accuracy));
        assertEquals("+" + gold, text(result, R.id.textGoldReward));
        // The gold field shows the balance from before the race, while the reward appears
        // separately as "+gold".
        assertEquals(String.valueOf(goldBefore), text(result, R.id.result_gold));
        int level = player.getLevel();
        // The XP bar's target for level L is 5L² + 70L + 200, so level 1 shows "xp / 275" and
        // level 2 shows "xp / 360".
        assertEquals(player.getXp() + " / " + (level * level * 5 + level * 70 + 200), text(result, R.id.percentText));
        assertEquals(phrase, text(result, R.id.result_text));
        assertEquals(drawn.getTitle(), text(result, R.id.textGames));
        assertEquals("A " + drawn.getSourceType() + " by " + drawn.getAuthor(), text(result, R.id.result_author));

        Player saved = Database.db.get(Player.class, "new_player");   // what the next start loads
        // The stored copy must agree with the singleton on match count, best WPM, gold and XP.
        assertEquals(1, saved.getMatches().size());
        assertEquals(1, saved.getQuickStats().getNumGames());
        assertEquals(match.getWpm(), saved.getQuickStats().getWpmRecord(), 0.0);
        assertEquals(player.getGold(), saved.getGold());
        assertEquals(player.getXp(), saved.getXp());

        result.findViewById(R.id.result_secondButton).performClick();   // play again
        idle();
        assertEquals(R.id.gameClassicFragment, nav.getCurrentDestination().getId());
    }
}
