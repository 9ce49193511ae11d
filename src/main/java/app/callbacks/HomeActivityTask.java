package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import bindings.HomeBinding;
import bindings.MessageBinding;

import app.bridge.ComponentAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;

import dev.evtavo.type_racer.HomePageActivity;

import kotlin.jvm.functions.Function1;

import java.util.Locale;
import java.util.Set;


import app.fenvelin.GiftActionHandler;

/* Out of the build: imports of the library code kept in comments below.
import com.bumptech.glide.f_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.k0_2;
import java.util.HashMap;
import runnables.MapTask;
import services.Args;
import tasks.TaskRunner;
*/

/**
 * Home activity task: kind 0 logs the main_menu analytics event and queues any gift work, and any
 * other value hides the promo banner and shows the next message.
 */
public final class HomeActivityTask implements Runnable {
    public final int kind;
    public final HomePageActivity activity;

    public HomeActivityTask(HomePageActivity homePageActivity, int kind) {
        this.kind = kind;
        this.activity = homePageActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        HomePageActivity homePageActivity = this.activity;
        switch (i) {
            case 0:
                // Loaded into a local but never used afterwards.
                Set set = HomePageActivity.activeActivities;
                Context applicationContext = homePageActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(applicationContext);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                Bundle bundle = new Bundle();
                // The event bundle carries gold and gems, progress stats and the device locale.
                ComponentAdapter.putGoldAndGems(bundle);
                ComponentAdapter.putProgressStats(bundle);
                bundle.putString("locale", Locale.getDefault().toString());
                /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                k0_2 measurementApi = instance.a;
                measurementApi.getClass();
                measurementApi.a(new e0_2(measurementApi, null, "main_menu", bundle, false));
                */
                instance.logEvent("main_menu", bundle);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                Function1 giftActionHandler = new GiftActionHandler(18);
                /* Out of the build: the library's own code for this step, which the call below leaves to the real library; its types are not in this project.
                Args args = new Args();
                // The handler fills Args, and the resulting map decides whether any work is queued
                // below.
                giftActionHandler.invoke(args);
                f_2 params = args.params;
                params.getClass();
                HashMap hashMap = params.a;
                TaskRunner taskRunner = appTasks.taskRunner;
                // An empty map posts no task at all.
                if (!hashMap.isEmpty()) {
                    taskRunner.dispatcher.queue.post(new MapTask(taskRunner, 16, hashMap));
                    return;
                }
                */
                // The handler writes the player's state as the crash reports' custom keys.
                FirebaseCrashlyticsKt.setCustomKeys(crashlytics, giftActionHandler);
                return;
            default:
                HomeBinding database = homePageActivity.binding;
                if (database != null) {
                    ((LinearLayout) ((MessageBinding) database.secondary).container).setVisibility(View.GONE);
                    homePageActivity.isMessageShowing = false;
                    homePageActivity.showNextMessage();
                    return;
                }
                // Throws when binding was never set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
