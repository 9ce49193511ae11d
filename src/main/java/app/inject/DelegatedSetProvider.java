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
     * Calls every pending provider and adds its result to the given set; pendingProviders must be
     * non-null on the first call.
     */
    public final synchronized void flushDelegates(Set target) {
        ((Set<Provider>) pendingProviders).forEach((provider) -> target.add(provider.get()));
        pendingProviders = null;
    }

    @Override
    public Object get() {
        if (resolvedSet == null) {
            synchronized (this) {
                if (resolvedSet == null) {
                    final Set result = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    // Published only once filled, so no caller sees a partial set, and a
                    // provider that throws leaves it unpublished for the next get to retry.
                    flushDelegates(result);
                    resolvedSet = result;
                }
            }
        }
        // Callers get a read-only view; the set underneath stays the shared one.
        return Collections.unmodifiableSet(resolvedSet);
    }
}
