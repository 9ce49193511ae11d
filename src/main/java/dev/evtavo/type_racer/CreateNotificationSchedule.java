/*
 * A WorkManager worker that, each time it runs, posts one reminder notification whose text comes
 * from the stored best score and rank. On Android O and later it registers the notification
 * channel before building the notification. Tapping the notification opens HomePageActivity. A
 * fixed notification id means each run replaces the previous reminder instead of stacking a new
 * one.
 */
package dev.evtavo.type_racer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import dev.evtavo.type_racer.utils.AppUtils;

public class CreateNotificationSchedule extends Worker {
    private Preferences prefs ;
    public CreateNotificationSchedule(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        prefs = new Preferences(context);
    }

    private void showReminder() {
        // make notification
        String CHANNEL_NEW_ID = "Type Racer Reminder";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_NEW_ID, CHANNEL_NEW_ID, importance);
            channel.setDescription("A channel which shows notifications about the Type Racer app");
            channel.setLightColor(Color.MAGENTA);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().
                    getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Content to display....
        String s = "Wanna type?! " + AppUtils.getEmoji(0x1f3ae) + AppUtils.getEmoji(0x1f525);
        String s2;
        Double best = prefs.getDouble("best_ris", 0d);
        int rank = prefs.getInt("rank_rating");
        // A rank of 0 or -1 is treated as having no ranking, so the best score is shown instead.
        if(rank == 0 || rank == -1){
            s2 = "Your best score is " + best + "wpm - Is that your best?"+AppUtils.getEmoji(0x1f928);
        }else{
            // Ranks below 50 get the "almost a Legend" line, 150 and above get "Is that your
            // best?", and everything between gets "Keep pushing!". For example, 30, 100 and 150
            // give those three lines in order.
            s2 = rank < 50 ? "You are "+ rank + "\u02da in the world - You are almost a Legend"+AppUtils.getEmoji(0x1f632) :
                             rank >= 150 ? "You are "+ rank + "\u02da in the world - Is that your best?"+AppUtils.getEmoji(0x1f928) :
                             "You are "+ rank + "\u02da in the world - Keep pushing!"+AppUtils.getEmoji(0x1f4aa);
        }
        Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
        // The fixed request code 1 with FLAG_UPDATE_CURRENT makes every run reuse the same
        // PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_NEW_ID);
        builder.setSmallIcon(R.drawable.fiamma);
        builder.setContentTitle(s);
        builder.setContentText(s2);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentIntent(pendingIntent);
        NotificationManagerCompat.from(getApplicationContext()).notify(123, builder.build());
    }

    @Override
    public ListenableWorker.Result doWork() {
        showReminder();
        // The worker always reports success, so WorkManager never retries it.
        return ListenableWorker.Result.success();
    }
}
