/*
 * Exercises the daily gift screen inside HomePageActivity: a new player opens it through the home
 * header's back button, claims day 1, and is refused day 2 until the stored claim time lies more
 * than a day in the past. Claims read the clock off the main thread, so the helpers poll with
 * idleUntil instead of idling once. Results are checked in the adapter's list and in the
 * "last_claimed_day" and "last_claimed_time" keys of the database's primary preferences. row finds
 * a gift's holder by its day number, because claimed days leave the list and positions shift.
 */
package dev.evtavo.type_racer;

import static dev.evtavo.type_racer.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fenvelin.DailyGift;

import storage.Database;

import dev.evtavo.type_racer.dailygift.DailyLoginFragment;
import dev.evtavo.type_racer.model.PlayerSingleton;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The daily login gift screen, reached from the home header, claims one gift a day. */
@RunWith(RobolectricTestRunner.class)
public class DailyGiftTest {

    private HomePageActivity activity;

    /** Runs the main looper until the condition holds; the claim reads the clock on Dispatchers.IO. */
    private static void idleUntil(BooleanSupplier condition) {
        // At most 200 rounds of idling plus a 10 ms sleep, about two seconds of real time, give
        // the background work room to post its result; the loop stops as soon as the condition
        // holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the final round posted, whether the condition was met or the
        // rounds ran out; a timeout then shows up as a failing assertion in the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as a new player and opens the daily screen with the home header button. */
    private DailyLoginFragment openDaily() {
        activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Popping back to the existing home destination puts the home fragment, whose binding
        // holds the header button, on top.
        nav(activity).popBackStack(R.id.home, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomePageFragmentContainer home = (HomePageFragmentContainer) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        ((View) home.binding.backButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dailyLoginFragment, nav(activity).getCurrentDestination().getId());
        DailyLoginFragment daily = (DailyLoginFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        // The screen is ready once all 30 days are listed.
        idleUntil(() -> daily.adapter.getItemCount() == 30);
        return daily;
    }

    /**
     * Scrolls to the matching row first so the RecyclerView binds a holder for it; an unbound
     * off-screen position would give a null holder.
     */
    private static RecyclerView.ViewHolder row(DailyLoginFragment daily, int day) {
        RecyclerView list = (RecyclerView) daily.view.dailyRewardsList;
        for (int i = 0; i < daily.adapter.getItemCount(); i++) {
            if (daily.adapter.differ.getCurrentList().get(i).day == day) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull("row of day " + day, holder);
                return holder;
            }
        }
        throw new AssertionError("no row for day " + day);
    }

    @Test
    public void newPlayerClaimsDayOneGold() {
        DailyLoginFragment daily = openDaily();
        int gold = PlayerSingleton.INSTANCE.getPlayer().getGold();
        // Taken before the claim, so the stored claim time must be at or after it.
        long before = System.currentTimeMillis();

        row(daily, 1).itemView.performClick();
        idleUntil(() -> Database.db.primary.getInt("last_claimed_day", 0) == 1);

        assertEquals(1, Database.db.primary.getInt("last_claimed_day", 0));
        assertTrue(Database.db.primary.getLong("last_claimed_time", 0L) >= before);
        // Day 1 grants 100 gold to the saved player.
        assertEquals(gold + 100, saved().getGold());
        // the claimed day leaves the list
        idleUntil(() -> daily.adapter.getItemCount() == 29);
        assertEquals(2, daily.adapter.differ.getCurrentList().get(0).day);

        ((View) daily.view.cardBackToMainMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void nextDayOpensOnlyAfterAFullDay() {
        DailyLoginFragment daily = openDaily();
        row(daily, 1).itemView.performClick();
        idleUntil(() -> daily.adapter.getItemCount() == 29);
        int gems = PlayerSingleton.INSTANCE.getPlayer().getGems();

        // day 2 shows the countdown and is not tappable
        RecyclerView.ViewHolder dayTwo = row(daily, 2);
        assertFalse(dayTwo.itemView.isEnabled());
        assertFalse(dayTwo.itemView.hasOnClickListeners());
        String status = ((TextView) dayTwo.itemView.findViewById(R.id.dailyRewardStatus)).getText().toString();
        // Right after the claim the countdown reads 23 or 24 hours, so either hour count is
        // accepted, followed by two-digit minutes and seconds.
        assertTrue(status, status.matches(".*2[34]:\\d\\d:\\d\\d.*"));

        // a claim of day 2 through the screen's own click handler is refused too
        DailyGift gift = daily.adapter.differ.getCurrentList().get(0);
        // Calling the adapter's click callback directly gets past the disabled row and checks that
        // the claim itself refuses day 2.
        daily.adapter.onClick.invoke(gift);
        String refusal = "You can only claim once per day.";
        idleUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertEquals(1, Database.db.primary.getInt("last_claimed_day", 0));
        assertEquals(gems, saved().getGems());

        // once a full day has passed since the claim, day 2 is claimable and grants its 5 gems
        long claimed = Database.db.primary.getLong("last_claimed_time", 0L);
        // Pushing the stored claim time back one day and one second makes a full day appear to
        // have passed; reopening the screen from home reloads from that value.
        Database.db.primary.edit().putLong("last_claimed_time", claimed - TimeUnit.DAYS.toMillis(1) - 1000).apply();
        nav(activity).popBackStack(R.id.home, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) ((HomePageFragmentContainer) host(activity).getChildFragmentManager().getPrimaryNavigationFragment()).binding.backButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DailyLoginFragment again = (DailyLoginFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        // The reopened screen is ready once it lists the 29 remaining days and has no pending
        // countdown.
        idleUntil(() -> again.adapter.getItemCount() == 29 && again.adapter.timeUntilNextClaim == null);
        RecyclerView.ViewHolder open = row(again, 2);
        assertTrue(open.itemView.isEnabled());
        open.itemView.performClick();
        idleUntil(() -> Database.db.primary.getInt("last_claimed_day", 0) == 2);
        assertEquals(2, Database.db.primary.getInt("last_claimed_day", 0));
        assertEquals(gems + 5, saved().getGems());
    }
}
