/*
 * Plays a tower race (matchType 2) and a story race (matchType 4) from start to finish. Each test
 * opens the mode intro through openIntro, which navigates with a matchType argument and presses
 * start. It then types the engine's phrase with TestScreens.type and checks three things: the
 * result destination carries the same matchType, the engine's coroutine scope is no longer active,
 * and the result screen's second button leads where that mode should go.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tower and story races, from the mode intro to the result screen and its "play again". */
@RunWith(RobolectricTestRunner.class)
public class TowerStoryRaceTest {
    private HomePageActivity activity;

    @Before
    public void startApp() {
        // Gives each test its own activity; idle(100) advances the looper clock so startup work
        // finishes first.
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle(100);
    }

    @Test
    public void towerRaceEndsOnTheResultScreenAndPlayAgainStartsANewTowerRace() {
        openIntro(2);
        GameTowerFragment race = (GameTowerFragment) current(activity);
        // Types the phrase the engine actually holds, so the typed text matches whichever phrase
        // was picked.
        type(race.binding.input, race.gameEngine.phrase.getText());

        assertEquals(R.id.resultFragment, nav(activity).getCurrentDestination().getId());
        // The result entry's arguments carry the matchType of the race just played, here 2.
        assertEquals(2, nav(activity).getCurrentBackStackEntry().getArguments().getInt("matchType"));
        assertFalse(CoroutineScopeKt.isActive(race.gameEngine.getScope()));   // released with its view

        // For a tower race the second result button starts another tower race, with a new fragment
        // instance, not the finished one.
        activity.findViewById(R.id.result_secondButton).performClick();
        idle(500);
        assertEquals(R.id.gameTowerFragment, nav(activity).getCurrentDestination().getId());
        assertNotSame(race, current(activity));
    }

    @Test
    public void storyCardStartsTheStoryRaceWhoseResultLeadsBackToThePicker() {
        // Story mode's start button leads to the story picker, not straight into a race.
        openIntro(4);
        assertEquals(R.id.selectStoriesFragment, nav(activity).getCurrentDestination().getId());

        activity.findViewById(R.id.storyRow1).performClick();
        // Advances the clock 4 s so the race screen is current before its fragment is cast.
        idle(4000);
        assertEquals(R.id.gameStoryFragment, nav(activity).getCurrentDestination().getId());
        GameStoryFragment race = (GameStoryFragment) current(activity);
        type(race.binding.input, race.gameEngine.phrase.getText());

        assertEquals(R.id.resultFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(4, nav(activity).getCurrentBackStackEntry().getArguments().getInt("matchType"));
        assertFalse(CoroutineScopeKt.isActive(race.gameEngine.getScope()));

        activity.findViewById(R.id.result_secondButton).performClick();
        idle(500);
        // In story mode the same result button returns to the picker instead of starting another
        // race.
        assertEquals(R.id.selectStoriesFragment, nav(activity).getCurrentDestination().getId());
    }

    /** The mode intro for matchType, then its start button, as the app opens a mode. */
    private void openIntro(int matchType) {
        // matchType travels as a Bundle argument under the same key the result entry is later
        // checked for.
        Bundle args = new Bundle();
        args.putInt("matchType", matchType);
        nav(activity).navigate(R.id.introModeFragment, args);
        idle(500);
        activity.findViewById(R.id.intro_startButton).performClick();
        // The 4 s idle lets the intro move on before callers read the current fragment.
        idle(4000);
    }

}
