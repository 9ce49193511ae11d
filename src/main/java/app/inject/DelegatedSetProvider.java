package app.inject;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.Provider;

/**
 * Builds the set once, on the first get, from the pending providers' results.
 */
public final class DelegatedSetProvider implements Provider {
    public volatile Set pendingProviders;
    public volatile Set resolvedSet;

    /**
     * Calls every pending provider and adds its result; pendingProviders must be non-null on the
     * first call.
     */
    public final synchronized void flushDelegates() {
        ((Set<Provider>) pendingProviders).forEach((provider) -> resolvedSet.add(provider.get()));
        pendingProviders = null;
    }

    @Override
    public Object get() {
        if (resolvedSet == null) {
            synchronized (this) {
                if (resolvedSet == null) {
                    final Set result = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    // Published before flushing so flushDelegates can add into it.
                    resolvedSet = result;
                    flushDelegates();
                }
            }
        }
        // Callers get a read-only view; the set underneath stays the shared one.
        return Collections.unmodifiableSet(resolvedSet);
    }
}
