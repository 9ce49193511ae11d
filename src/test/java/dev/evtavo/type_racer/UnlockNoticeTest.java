package dev.evtavo.type_racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.FenvelinFragment;
import app.callbacks.RewardListener;

import storage.Database;

import dev.evtavo.type_racer.fenvelin.UnlockFragment;
import dev.evtavo.type_racer.model.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The unlock notice: a grant on the rewards page shows the item and its close button goes back to home. */
@RunWith(RobolectricTestRunner.class)
public class UnlockNoticeTest {

    @Test
    public void grantShowsNoticeAndCloseReturnsHome() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
        NavController nav = host.getNavController();
        // The test starts from home, so any later destination comes from the grant.
        assertEquals(R.id.home, nav.getCurrentDestination().getId());
        // the rewards page (pager page 2) grants through its own reward sink and listens for the unlock
        RewardListener rewards = new RewardListener(1, (FenvelinFragment) activity.getSupportFragmentManager().findFragmentByTag("f2"));

        // an item the player already owns brings no notice
        rewards.unlockItem("avstarter");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home, nav.getCurrentDestination().getId());

        rewards.unlockItem("avmage");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.rewarding, nav.getCurrentDestination().getId());
        UnlockFragment notice = (UnlockFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        View view = notice.requireView();
        assertEquals("Mage Avatar", ((TextView) view.findViewById(R.id.unlockDescription)).getText().toString());
        // The notice must load an image for the granted item.
        assertNotNull(((ImageView) view.findViewById(R.id.unlockImage)).getDrawable());

        // a double tap on close goes back once: the second tap finds home current and does nothing
        View close = view.findViewById(R.id.unlockCloseButton);
        close.performClick();
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home, nav.getCurrentDestination().getId());
        // The second tap popped nothing further and did not finish the activity.
        assertFalse(activity.isFinishing());

        // The grant is also stored, not only shown.
        assertTrue(Database.db.get(Player.class, "new_player").getUnlockedAvatars().containsKey("avmage"));
    }
}
