package dev.evtavo.type_racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.model.Match;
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

@RunWith(RobolectricTestRunner.class)
public class ClassicRaceTest {
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void classicRaceEndToEnd() throws Exception {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        NavController nav = host.getNavController();
        Bundle args = new Bundle();
        args.putInt("matchType", 1);
        nav.navigate(R.id.introModeFragment, args);
        idle();
        Fragment intro = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Classic", ((TextView) intro.requireView().findViewById(R.id.intro_title)).getText().toString());
        intro.requireView().findViewById(R.id.intro_startButton).performClick();
        idle();
        assertEquals(R.id.gameClassicFragment, nav.getCurrentDestination().getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View race = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        EditText input = race.findViewById(R.id.input);
        TextView phraseView = race.findViewById(R.id.textHeader);
        TextView wpmView = race.findViewById(R.id.textContent);
        TextView typedView = race.findViewById(R.id.timer);
        assertTrue(input.isEnabled());
        String phrase = phraseView.getText().toString();
        Set<String> shipped = new HashSet<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.phrases)))) {
            String line;
            while ((line = r.readLine()) != null) shipped.add(line.split("\\|")[0]);
        }
        assertTrue(phrase, shipped.contains(phrase));
        int goldBefore = PlayerSingleton.player.getGold();
        int xpBefore = PlayerSingleton.player.getXp();

        // a wrong key marks the error, backspace clears it
        char wrong = phrase.charAt(0) == 'x' ? 'y' : 'x';
        input.getText().append(String.valueOf(wrong));
        idle();
        ForegroundColorSpan[] spans = ((Spanned) phraseView.getText()).getSpans(0, 1, ForegroundColorSpan.class);
        assertEquals(activity.getColor(android.R.color.holo_red_dark), spans[spans.length - 1].getForegroundColor());
        input.getText().delete(0, 1);
        idle();
        assertEquals(activity.getColor(R.color.stats_axis_text), typedView.getCurrentTextColor());

        for (int i = 0; i < phrase.length(); i++) {
            input.getText().append(String.valueOf(phrase.charAt(i)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (i == 10) {
                assertNotEquals("0.0", wpmView.getText().toString());
            }
        }
        idle();
        assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
        Player player = PlayerSingleton.player;
        assertEquals(1, player.getMatches().size());
        Match match = player.getMatches().get(0);
        int gold = 10 + (int) (phrase.length() * 0.1);
        assertEquals(goldBefore + gold, player.getGold());
        assertEquals(1, player.getQuickStats().getNumGames());
        assertEquals(match.getWpm(), player.getQuickStats().getWpmRecord(), 0.0);
        String saved = com.google.android.gms.internal.measurement.z1_2.b.primary.getString("new_player", null);
        assertNotNull(saved);
        assertTrue(saved, saved.contains("\"numGames\":1"));
        assertTrue(saved, saved.contains("\"gold\":" + player.getGold()));
        View result = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(String.format("%.1f", match.getWpm()), ((TextView) result.findViewById(R.id.textRecord)).getText().toString());
        String acc = ((TextView) result.findViewById(R.id.result_accuracy)).getText().toString();
        System.out.println("phrase=" + phrase + " wpm=" + match.getWpm() + " acc=" + acc + " xp " + xpBefore + "->" + player.getXp() + " level " + player.getLevel());
        assertEquals("+" + gold, ((TextView) result.findViewById(R.id.textGoldReward)).getText().toString());
        assertEquals(phrase, ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        // play again restarts the classic race
        result.findViewById(R.id.result_secondButton).performClick();
        idle();
        assertEquals(R.id.gameClassicFragment, nav.getCurrentDestination().getId());
    }
}
