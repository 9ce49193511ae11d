/*
 * Runs once, a day after notifications are enabled in SettingsActivity, and turns that single run
 * into a repeating reminder. It reads the n_freq interval from Preferences, enqueues a periodic
 * CreateNotificationSchedule request every n_freq days, then reports success.
 */
package dev.evtavo.type_racer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class SingleTimeWorker extends Worker {

    Preferences prefs;

    public SingleTimeWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void scheduleSecondNotification(){

        Data.Builder data = new Data.Builder();
        data.putInt("DBEventIDTag2", 234);
        Data _data = data.build();

        PeriodicWorkRequest _NotificationWork =
                new PeriodicWorkRequest.Builder(CreateNotificationSchedule.class, prefs.getInt("n_freq"), TimeUnit.DAYS)
                        .setInputData(_data)
                        .addTag("SecondNotificationnWork")
                        .build();

        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        workManager.enqueue(_NotificationWork);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        // Preferences must exist before scheduleSecondNotification runs, since that method reads
        // n_freq from it. For example, an n_freq of 2 gives a period of two days.
        prefs = new Preferences(getApplicationContext());

        scheduleSecondNotification();
        return ListenableWorker.Result.success();
    }
}
