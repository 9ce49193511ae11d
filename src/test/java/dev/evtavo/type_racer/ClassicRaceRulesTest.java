package dev.evtavo.type_racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerSingleton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicRaceRulesTest {
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    HomePageActivity activity;
    NavHostFragment host;
    NavController nav;

    private View startRace() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        nav = host.getNavController();
        nav.navigate(R.id.gameClassicFragment);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private View finishRace(View race) {
        EditText input = race.findViewById(R.id.input);
        String phrase = ((TextView) race.findViewById(R.id.textHeader)).getText().toString();
        for (int i = 0; i < phrase.length(); i++) {
            input.getText().append(String.valueOf(phrase.charAt(i)));
        }
        idle();
        assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @Test
    public void levelUpWhenXpCrossesTheNeed() {
        View race = startRace();
        Player p = PlayerSingleton.player;
        p.setLevel(1);
        p.setXp(270);
        int gems = p.getGems();
        View result = finishRace(race);
        assertEquals(2, p.getLevel());
        assertEquals(gems + 3, p.getGems());
        assertEquals(View.VISIBLE, result.findViewById(R.id.animationLevelUp).getVisibility());
        assertEquals("2", ((TextView) result.findViewById(R.id.levelText)).getText().toString());
    }

    @Test
    public void noLevelUpForPlayerStartingAtZeroXp() {
        View race = startRace();
        Player p = PlayerSingleton.player;
        p.setLevel(2);
        p.setXp(0);
        View result = finishRace(race);
        assertEquals(2, p.getLevel());
        assertEquals(View.GONE, result.findViewById(R.id.animationLevelUp).getVisibility());
    }

    @Test
    public void menuAndInRaceButtons() {
        View race = startRace();
        race.findViewById(R.id.optionButton).performClick();   // restart
        idle();
        assertEquals(R.id.gameClassicFragment, nav.getCurrentDestination().getId());
        race = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        race.findViewById(R.id.backButton).performClick();     // navigation: leave the race
        idle();
        assertEquals(R.id.home, nav.getCurrentDestination().getId());
        race = startRace();
        View result = finishRace(race);
        result.findViewById(R.id.btnViewReplay).performClick(); // menu
        idle();
        assertEquals(R.id.home, nav.getCurrentDestination().getId());
        assertEquals(1, PlayerSingleton.player.getMatches().size());
    }
}
