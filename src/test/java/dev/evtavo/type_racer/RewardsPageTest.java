/*
 * Tests the rewards page, page 2 of the home pager, whose tabbed list shows challenges, levels and
 * rating rewards. The first test claims a met challenge through a real laid-out row. The second
 * binds one row holder to different items, as recycling would. The third checks
 * ChallengeManager.isChallengeMet over every pair of challenge types on a bare Player. @Config
 * fixes the screen size and density for every test here.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import storage.Database;

import app.callbacks.FenvelinFragment;
import app.fenvelin.Challenge;
import app.fenvelin.ChallengeManager;
import app.fenvelin.ChallengeType;
import app.fenvelin.ItemTier;
import app.ui.progress.LevelAdapter;
import app.ui.progress.LevelViewHolder;
import app.ui.progress.RewardViewHolder;
import app.ui.progress.StatsAdapter;
import app.ui.progress.StatsViewHolder;
import app.ui.progress.UnlockAdapter;
import dev.evtavo.type_racer.model.Player;
import dev.evtavo.type_racer.model.PlayerQuickStats;
import dev.evtavo.type_racer.model.PlayerSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rewards page (home pager page 2): claiming a met challenge, and the per-type challenge rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class RewardsPageTest {

    @Test
    public void claimsMetChallengeIntoSavedPlayer() {
        Challenge firstSteps = ChallengeManager.challenges.get(0); // c1: 3 races, 30 gold
        firstSteps.isCompleted = false; // the list is static: undo any earlier test's marking
        // a player with 3 races saved, who starts the app again
        ActivityController<HomePageActivity> first = Robolectric.buildActivity(HomePageActivity.class).setup();
        idle();
        PlayerSingleton.INSTANCE.getPlayer().getQuickStats().setNumGames(3);
        PlayerSingleton.INSTANCE.getPlayer().setGold(0);
        PlayerSingleton.INSTANCE.savePlayer();
        first.pause().stop().destroy();
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();

        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        idle();
        // "f2" is ViewPager2's tag for the fragment at page 2.
        FenvelinFragment rewards = (FenvelinFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView list = (RecyclerView) rewards.binding.second;
        StatsAdapter adapter = (StatsAdapter) list.getAdapter();
        // The challenge's index among the adapter's current items, which can differ from its index
        // in the static list.
        int pos = adapter.items.indexOf(firstSteps);
        list.scrollToPosition(pos);
        // Measuring and laying out the list by hand at a fixed 1080 by 1920 pixels makes it create
        // and bind the row at pos, so the holder lookup below finds it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StatsViewHolder row = (StatsViewHolder) list.findViewHolderForAdapterPosition(pos);
        View claim = (View) row.binding.claimCard;
        // A met, unclaimed challenge has a click listener on its claim card.
        assertTrue(claim.hasOnClickListeners());

        // Two quick taps; gold ends at 30, not 60, so the second tap grants nothing.
        claim.performClick();
        claim.performClick();
        idle();
        Player saved = Database.db.get(Player.class, "new_player");
        assertTrue(saved.getClaimedChallenges().contains("c1"));
        assertEquals(30, saved.getGold());
        // A claimed challenge leaves the list.
        assertFalse(adapter.items.contains(firstSteps));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnItem() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        idle();
        PlayerSingleton.INSTANCE.getPlayer().setLevel(10);    // both read when their list is first shown
        PlayerSingleton.INSTANCE.getPlayer().setRating(1000);
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        idle();
        FenvelinFragment rewards = (FenvelinFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView list = (RecyclerView) rewards.binding.second;
        TabLayout tabs = (TabLayout) rewards.binding.third;

        // challenges: a title reward's row reused for a gold reward shows the currency icon again
        StatsAdapter challenges = (StatsAdapter) list.getAdapter();
        // The holder is created and bound by hand, then bound to a second item, as a RecyclerView
        // would reuse it; anything the first bind changed must be reset by the second.
        StatsViewHolder challenge = (StatsViewHolder) challenges.onCreateViewHolder(list, 0);
        challenges.onBindViewHolder(challenge, firstOfTier(challenges, ItemTier.TITLE));
        // After a title row, a gold row must show its currency icon again.
        challenges.onBindViewHolder(challenge, firstOfTier(challenges, ItemTier.GOLD));
        assertEquals(View.VISIBLE, ((View) challenge.binding.currencyIcon).getVisibility());

        // levels: passed level 1, then level 16 (not reached, a trail), then level 20 (gems)
        tabs.getTabAt(1).select();
        idle();
        LevelAdapter levels = (LevelAdapter) list.getAdapter();
        LevelViewHolder level = (LevelViewHolder) levels.onCreateViewHolder(list, 0);
        // Positions are zero-based: 0 is level 1, 15 is level 16 and 19 is level 20.
        levels.onBindViewHolder(level, 0);
        levels.onBindViewHolder(level, 15);
        // Level 16 is above the player's level of 10, so its bar shows no progress even though a
        // passed level was bound just before.
        assertEquals(0, level.binding.progressBar.getProgress());
        levels.onBindViewHolder(level, 19);
        // The level 20 gem reward shows its icon card, even after the trail row bound before it.
        assertEquals(View.VISIBLE, level.binding.iconCard.getVisibility());

        // rating rows: reached 1050, then 1200 (not reached, a trail), then 900 (gold)
        tabs.getTabAt(2).select();
        idle();
        UnlockAdapter ratings = (UnlockAdapter) list.getAdapter();
        RewardViewHolder rating = (RewardViewHolder) ratings.onCreateViewHolder(list, 0);
        ratings.onBindViewHolder(rating, 6);
        // The status image is shown on a reached row and must be hidden again on the unreached row
        // bound next.
        assertEquals(View.VISIBLE, rating.binding.statusImage.getVisibility());
        ratings.onBindViewHolder(rating, 7);
        assertEquals(View.GONE, rating.binding.statusImage.getVisibility());
        ratings.onBindViewHolder(rating, 5);
        // The 900 gold row shows its icon card again after the trail row.
        assertEquals(View.VISIBLE, rating.binding.iconCard.getVisibility());
    }

    /**
     * Returns the index of the first item with the given reward tier, and fails the test with that
     * tier if none has it.
     */
    private static int firstOfTier(StatsAdapter adapter, ItemTier tier) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((Challenge) adapter.items.get(i)).rewardType == tier) return i;
        }
        throw new AssertionError(tier);
    }

    @Test
    public void challengeIsMetByItsOwnStatAtTarget() {
        // Each type is set alone on a fresh Player, once just under and once at 10, then checked
        // against a challenge of every type; only the matching type at 10 is met. For example
        // RACES_COMPLETED=10 meets a races challenge but not a words one, and RACES_COMPLETED=9
        // meets neither.
        for (ChallengeType type : ChallengeType.values()) {
            for (int value : new int[] {9, 10}) {
                Player player = new Player();
                setStat(player.getQuickStats(), type, value);
                for (ChallengeType other : ChallengeType.values()) {
                    // The 10 here is what the stat is checked against, as value == 10 in the
                    // expected result shows.
                    Challenge challenge = new Challenge("t", "t", "t", other, 10, ItemTier.GOLD, 1, null);
                    assertEquals(type + "=" + value + " checked as " + other,
                            other == type && value == 10, ChallengeManager.isChallengeMet(challenge, player));
                }
            }
        }
    }

    /**
     * Maps each challenge type to the stat setter for that type; a type outside these cases sets
     * nothing.
     */
    private static void setStat(PlayerQuickStats stats, ChallengeType type, int value) {
        switch (type) {
            case RACES_COMPLETED: stats.setNumGames(value); break;
            case WORDS_TYPED_TOTAL: stats.setNumWordsTyped(value); break;
            case WPM_SINGLE_RACE: stats.setWpmRecord(value); break;
            case WPM_AND_ACCURACY: stats.setBestAccuracyChallenge(value); break;
            case MULTIPLAYER_STREAK: stats.setRecordMultiWinStreak(value); break;
        }
    }
}
