/*
 * Starts the old SettingsActivity and Shop_Activity directly under Robolectric and checks their
 * saved toggles, the reminder chain and the purchase gate. The settings test follows the reminders
 * step by step. Enabling notifications queues a one-time work. runWorker runs that worker, after
 * which a periodic work is queued. Running the periodic worker posts the notification with the
 * stored best speed. runWorker runs each worker itself, synchronously, instead of waiting for
 * WorkManager's schedule.
 */
package dev.evtavo.type_racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import dev.evtavo.type_racer.utils.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The old SettingsActivity with its reminder workers, and the old Shop_Activity, started directly. */
@RunWith(RobolectricTestRunner.class)
public class OldSettingsShopTest {
    /** Creates the worker by class name and runs it, as WorkManager does when its time comes. */
    private static ListenableWorker.Result runWorker(Application app, Class<?> worker) throws Exception {
        // A random work id, no input data, no tags, run attempt 1 and generation 0; both executors
        // run each task on the calling thread, so startWork's future is complete when get()
        // returns; the factory and the progress and foreground updaters are left null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run,
                new WorkManagerTaskExecutor(Runnable::run), null, null, null);
        return WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, worker.getName(), params).startWork().get();
    }

    @Test
    public void togglesSavedAndReminderChainPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager.initialize throws if called twice in one process, so it is guarded; the
        // settings screen's enqueued work lands in this instance.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().build());
        // Granted so that posting is allowed on API levels that require this permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        PlayerData data = new PlayerData(app);
        // The stored best speed of 51.5 must later appear in the notification text as "51.5wpm".
        new Preferences(app).putDouble("best_ris", 51.5);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // One click each; afterwards PlayerData reads sound and vibrate as off and font and
        // notification as on.
        a.findViewById(R.id.b_sound).performClick();
        a.findViewById(R.id.b_vibrate).performClick();
        a.findViewById(R.id.b_font).performClick();
        a.findViewById(R.id.b_notification).performClick();
        assertFalse(data.isSoundOn());
        assertFalse(data.isVibrateOn());
        assertTrue(data.isFontOn());
        assertTrue(data.isNotificationOn());

        WorkManager wm = WorkManager.getInstance(app);
        // Turning notifications on queues exactly one work under "notificationWork"; WorkManager
        // also tags each work with its worker's class name, which identifies it as
        // SingleTimeWorker.
        List<WorkInfo> first = wm.getWorkInfosByTag("notificationWork").get();
        assertEquals(1, first.size());
        assertTrue(first.get(0).getTags().contains(SingleTimeWorker.class.getName()));
        // Running the one-time worker succeeds, and one periodic work is then queued under its own
        // tag.
        assertTrue(runWorker(app, SingleTimeWorker.class) instanceof ListenableWorker.Result.Success);
        List<WorkInfo> periodic = wm.getWorkInfosByTag("SecondNotificationnWork").get();
        assertEquals(1, periodic.size());
        assertTrue(periodic.get(0).getTags().contains(CreateNotificationSchedule.class.getName()));

        // The periodic worker posts notification 123 with the best speed and an immutable content
        // intent that opens HomePageActivity.
        assertTrue(runWorker(app, CreateNotificationSchedule.class) instanceof ListenableWorker.Result.Success);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(123);
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("51.5wpm"));
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        assertEquals(HomePageActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Feedback starts an ACTION_VIEW intent whose data uses the mailto scheme.
        a.findViewById(R.id.b_feedback).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void shopShowsBundlesAndBuysNothingWithoutBilling() {
        Application app = RuntimeEnvironment.getApplication();
        Shop_Activity a = Robolectric.buildActivity(Shop_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button unlock = a.findViewById(R.id.b_unlock);
        // Before the pro bundle is chosen, its extra card is hidden and the button reads Unlock.
        assertEquals(View.GONE, a.findViewById(R.id.card4).getVisibility());
        assertEquals("Unlock", unlock.getText().toString());

        // Tapping the pro card reveals cards 4 and 5.
        a.findViewById(R.id.cv_pro).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.card4).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.card5).getVisibility());

        // Without a billing service the purchase never starts: no activity is launched, and
        // neither bundle is recorded as owned.
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        PlayerData data = new PlayerData(app);
        assertFalse(data.isProOwned());
        assertFalse(data.isBaseOwned());
    }
}
