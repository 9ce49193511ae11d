package dev.evtavo.type_racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: the tower and story races, from the mode intro to the result screen and its "play again". */
@RunWith(RobolectricTestRunner.class)
public class TowerStoryRaceTest {
    private HomePageActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle(100);
    }

    @Test
    public void towerRaceEndsOnTheResultScreenAndPlayAgainStartsANewTowerRace() {
        openIntro(2);
        GameTowerFragment race = (GameTowerFragment) current();
        type(race.binding.input, race.gameEngine.phrase.getText());

        assertEquals(R.id.resultFragment, nav().getCurrentDestination().getId());
        assertEquals(2, nav().getCurrentBackStackEntry().getArguments().getInt("matchType"));
        assertFalse(CoroutineScopeKt.isActive(race.gameEngine.getScope()));   // released with its view

        activity.findViewById(R.id.result_secondButton).performClick();
        idle(500);
        assertEquals(R.id.gameTowerFragment, nav().getCurrentDestination().getId());
        assertNotSame(race, current());
    }

    @Test
    public void storyCardStartsTheStoryRaceWhoseResultLeadsBackToThePicker() {
        openIntro(4);
        assertEquals(R.id.selectStoriesFragment, nav().getCurrentDestination().getId());

        activity.findViewById(R.id.storyRow1).performClick();
        idle(4000);
        assertEquals(R.id.gameStoryFragment, nav().getCurrentDestination().getId());
        GameStoryFragment race = (GameStoryFragment) current();
        type(race.binding.input, race.gameEngine.phrase.getText());

        assertEquals(R.id.resultFragment, nav().getCurrentDestination().getId());
        assertEquals(4, nav().getCurrentBackStackEntry().getArguments().getInt("matchType"));
        assertFalse(CoroutineScopeKt.isActive(race.gameEngine.getScope()));

        activity.findViewById(R.id.result_secondButton).performClick();
        idle(500);
        assertEquals(R.id.selectStoriesFragment, nav().getCurrentDestination().getId());
    }

    /** The mode intro for matchType, then its start button, as the app opens a mode. */
    private void openIntro(int matchType) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchType);
        nav().navigate(R.id.introModeFragment, args);
        idle(500);
        activity.findViewById(R.id.intro_startButton).performClick();
        idle(4000);
    }

    /** Types the phrase one character at a time, after the countdown has opened the input. */
    private static void type(EditText input, String text) {
        for (int i = 0; i < text.length(); i++) {
            input.append(String.valueOf(text.charAt(i)));
            idle(100);
        }
        idle(1000);
    }

    private NavController nav() {
        return hostFragment().getNavController();
    }

    private Fragment current() {
        return hostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavHostFragment hostFragment() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
