/*
 * Forwards each analytics event to an EventSink in one of two bundle forms, chosen by the type
 * given at construction. The target field holds the object whose sink gets the bundle: a Database
 * for type 0 and a BundleBridge for any other type.
 */
package app.analytics;

import bridge.BundleBridge;
import eventset.EventNameSet;
import shared.AnalyticsListener;
import shared.Database;
import shared.EventNames;
import sink.EventSink;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements AnalyticsListener {
    public final int type;
    public final Object target;

    public EventForwarder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                Database database = (Database) obj;
                // Type 0 forwards only names found in the Database's valueLoader set. It sends
                // them under code 2, with the name translated by EventNames.lookup, or kept as it
                // is when lookup returns null.
                if (((HashSet) database.valueLoader).contains(name)) {
                    Bundle bundle = new Bundle();
                    EventNameSet reservedEvents = AnalyticsFilter.reservedEvents;
                    String mapped = EventNames.lookup(name, EventNames.KEYS, EventNames.VALUES);
                    bundle.putString("events", mapped != null ? mapped : name);
                    ((EventSink) database.sink).send(2, bundle);
                }
                return;
            default:
                // Other types drop events that have a null origin or a reserved name. They send
                // the rest, with timestamp and params, under code 3.
                if (origin != null && !AnalyticsFilter.reservedEvents.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", name);
                    bundle2.putLong("timestampInMillis", timestamp);
                    bundle2.putBundle("params", params);
                    ((EventSink) ((BundleBridge) obj).sink).send(3, bundle2);
                }
                return;
        }
    }
}
