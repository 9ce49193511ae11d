package app.callbacks;

import runtime.Checks;

import android.content.Context;
import android.os.Bundle;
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

/**
 * Home activity task: kind 0 logs the main_menu analytics event and queues any gift work, and any
 * other value hides the promo banner and shows the next message.
 */
public final class HomeActivityTask implements Runnable {
    public final int kind;
    public final HomePageActivity activity;

    public HomeActivityTask(HomePageActivity homePageActivity, int i) {
        this.kind = i;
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
                Checks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(applicationContext);
                Checks.checkNotNullExpressionValue(instance, "getInstance(...)");
                Bundle bundle = new Bundle();
                // The event bundle carries gold and gems, progress stats and the device locale.
                ComponentAdapter.putGoldAndGems(bundle);
                ComponentAdapter.putProgressStats(bundle);
                bundle.putString("locale", Locale.getDefault().toString());
                instance.logEvent("main_menu", bundle);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                Function1 giftActionHandler = new GiftActionHandler(18);
                // The handler writes the player's state as the crash reports' custom keys.
                FirebaseCrashlyticsKt.setCustomKeys(crashlytics, giftActionHandler);
                return;
            default:
                HomeBinding database = homePageActivity.binding;
                if (database != null) {
                    ((LinearLayout) ((MessageBinding) database.secondary).container).setVisibility(8);
                    homePageActivity.isMessageShowing = false;
                    homePageActivity.showNextMessage();
                    return;
                }
                // Throws when binding was never set.
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
