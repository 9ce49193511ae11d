/*
 * Checks HomePageActivity's message banner: while one message shows, a second plain call is
 * dropped, and a call with a drawable and a last argument of 8 is queued. The queued message is
 * shown once the first one's SHORT delay and slide animation pass. Time is advanced on the main
 * looper by delay plus animation plus 100 ms per message, so each check lands after the banner has
 * moved.
 */
package dev.evtavo.type_racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import home.MessagePriority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The message banner: one message at a time; a second one is dropped unless forced. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @Test
    public void secondMessageIsDroppedUnlessForced() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.sosoText);
        View banner = activity.findViewById(R.id.messageContainer);

        HomePageActivity.showMessage(activity, "first", 0, MessagePriority.SHORT, 0);
        assertTrue(activity.isMessageShowing);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("first", text.getText().toString());

        // Dropped means not queued either, and the shown text stays.
        HomePageActivity.showMessage(activity, "dropped", 0, MessagePriority.SHORT, 0);
        assertTrue(activity.messageQueue.isEmpty());
        assertEquals("first", text.getText().toString());

        HomePageActivity.showMessage(activity, "forced", R.drawable.gems, MessagePriority.SHORT, 8);
        assertEquals(1, activity.messageQueue.size());
        assertEquals("first", text.getText().toString());

        // after SHORT's delay the banner slides away and the queued message follows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MessagePriority.SHORT.delayMillis + activity.animationDurationMs + 100));
        assertEquals("forced", text.getText().toString());
        assertTrue(activity.isMessageShowing);
        assertTrue(activity.messageQueue.isEmpty());

        // A second period with nothing queued hides the banner and clears the showing flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MessagePriority.SHORT.delayMillis + activity.animationDurationMs + 100));
        assertFalse(activity.isMessageShowing);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
