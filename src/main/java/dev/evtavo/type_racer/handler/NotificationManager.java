/*
 * Posts a reminder notification from a WorkManager coroutine worker. `createChannel` registers the
 * "type_race_notification" channel, and `doWork` posts to that same id. `doWork` builds a deep
 * link into the home destination with `from_notification` set to true, then builds an
 * auto-cancelling notification. If the notification permission is missing on API 33+, it returns
 * `Retry`. Otherwise it posts under one fixed id and returns `Success`, without suspending.
 */
package dev.evtavo.type_racer.handler;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import dev.evtavo.type_racer.HomePageActivity;
import dev.evtavo.type_racer.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationManager extends CoroutineWorker {
    public NotificationManager(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        // These null checks run after the super call because Java requires that call first; a null
        // argument still makes construction throw.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    /** Creates the channel the reminder is posted on; called once when the app starts. */
    public static void createChannel(Context context) {
        // Channels exist only from API 26; below it the builder's channel id is ignored and the
        // priority set in `doWork` applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationChannel channel = new android.app.NotificationChannel("type_race_notification",
                    context.getString(R.string.notification_channel), android.app.NotificationManager.IMPORTANCE_HIGH);
            // Registering an id that already exists adds no second channel, so calling this on
            // every start does not pile up channels.
            context.getSystemService(android.app.NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public Object doWork(Continuation<? super Result> $completion) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_notification", true);
        // The pending intent opens `HomePageActivity` on the home destination of `nav_graph`, with
        // the bundle passed as that destination's arguments.
        PendingIntent pendingIntent = new NavDeepLinkBuilder(getApplicationContext())
                .setComponentName(HomePageActivity.class)
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.home)
                .setArguments(bundle)
                .createPendingIntent();
        // The channel id must match the one in `createChannel`, or on API 26+ the notification is
        // not shown; auto-cancel removes it when tapped.
        Notification notificationCompat = new NotificationCompat.Builder(getApplicationContext(),
                "type_race_notification")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(
                        getApplicationContext().getString(R.string.notification_title)
                )
                .setContentText(
                        getApplicationContext().getString(R.string.notification_description)
                )
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        // Without the notification permission on Android 13+, try again later
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 33)
            return new Result.Retry();

        // Because the id is fixed, each successful run replaces the previous reminder instead of
        // adding another.
        NotificationManagerCompat.from(getApplicationContext()).notify(4393820, notificationCompat);

        // A `Retry` returned above is rescheduled by WorkManager under its backoff policy, while
        // `Success` ends this run.
        return new Result.Success();
    }
}
