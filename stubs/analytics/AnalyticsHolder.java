// Stand-in for the firebase-analytics-ktx holder behind Firebase.analytics (no Firebase here): the
// app-wide FirebaseAnalytics instance and the lock it is created under.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();

    private AnalyticsHolder() {
    }
}
