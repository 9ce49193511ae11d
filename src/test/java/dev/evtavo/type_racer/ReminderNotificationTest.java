/*
 * Runs the reminder worker, the app's own handler.NotificationManager, and checks what it posts.
 * With the permission granted and the channel created, one run succeeds and posts a notification.
 * Tapping it opens HomePageActivity through a navigation deep link flagged from_notification. With
 * the permission denied, the worker asks to retry and posts nothing.
 */
package dev.evtavo.type_racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

/** The reminder worker (handler.NotificationManager), created and started as WorkManager does. */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {
    private static ListenableWorker.Result runWorker(Application app) throws Exception {
        // The same calling-thread parameters as a WorkManager run: random id, no input, no tags,
        // attempt 1.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run,
                new WorkManagerTaskExecutor(Runnable::run), null, null, null);
        // Fully qualified, since android.app.NotificationManager is imported under the same simple
        // name.
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(
                app, dev.evtavo.type_racer.handler.NotificationManager.class.getName(), params);
        return worker.startWork().get();
    }

    @Test
    public void postsReminderThatOpensHomeFromNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The channel is created first, because the posted notification is checked for this
        // channel id.
        dev.evtavo.type_racer.handler.NotificationManager.createChannel(app);

        assertTrue(runWorker(app) instanceof ListenableWorker.Result.Success);

        // The worker posts under a fixed id, read back here from the shadow notification manager.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4393820);
        assertEquals("type_race_notification", n.getChannelId());
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.notification_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notification_description), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomePageActivity.class.getName(), tap.getComponent().getClassName());
        // The Navigation library's deep-link intents carry destination arguments in this extras
        // bundle; the from_notification flag must be set there.
        Bundle args = tap.getBundleExtra("android-support-nav:controller:deepLinkExtras");
        assertTrue(args.getBoolean("from_notification"));
    }

    @Test
    public void retriesWithoutPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");

        // Retry rather than failure, so WorkManager would run the worker again later.
        assertTrue(runWorker(app) instanceof ListenableWorker.Result.Retry);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
