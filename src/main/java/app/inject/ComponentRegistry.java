/*
 * Keeps a map from each class to its own concurrent component map. registerDefaults files the
 * default TaskExecutor under the default EventHandler tag in the map for TrackedEvent.
 */
package app.inject;

import events.EventSubscriber;
import events.ResultCallback;
import executors.TaskExecutor;
import listeners.EventHandler;
import tracking.TrackedEvent;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry implements EventSubscriber, ResultCallback {

    public final HashMap registry = new HashMap();
    public ArrayDeque pending = new ArrayDeque();

    public final void registerDefaults() {
        TaskExecutor component = TaskExecutor.DEFAULT;
        EventHandler tag = EventHandler.DEFAULT;
        // Locking on this makes the check and the creation of the inner map atomic. Otherwise two
        // callers could each install a fresh map, and one entry would be lost.
        synchronized (this) {
            if (!registry.containsKey(TrackedEvent.class)) {
                registry.put(TrackedEvent.class, new ConcurrentHashMap());
            }

            // Calling this again overwrites the same key, so only one default entry remains.
            Object componentsMap = registry.get(TrackedEvent.class);
            ((ConcurrentHashMap) componentsMap).put(tag, component);
        }
    }
}
