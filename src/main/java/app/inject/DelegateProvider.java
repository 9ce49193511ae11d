/*
 * A Provider whose delegate may still be UNINITIALIZED when listeners arrive. addListener hands a
 * set delegate to the listener at once. While the delegate is unset, addListener chains the new
 * listener onto the stored one under the lock.
 */
package app.inject;

import chaining.ChainedHandler;
import handlers.IndexedHandler;
import providers.Provider;
import providers.ProviderHandler;

public final class DelegateProvider implements Provider {
    public static final IndexedHandler SENTINEL_FACTORY = new IndexedHandler(14);
    public static final IndexedProvider UNINITIALIZED = new IndexedProvider(1);
    public ProviderHandler listener;
    public volatile Provider delegate;

    public DelegateProvider(IndexedHandler listener, Provider delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    // Hands the delegate to the listener now if it is set, otherwise chains the listener for later.
    public final void addListener(ProviderHandler listener) {
        // Fast path without the lock: delegate is volatile, so a value that is already set is seen
        // without locking.
        Provider result = this.delegate;
        IndexedProvider uninitialized = UNINITIALIZED;
        if (result != uninitialized) {
            listener.handle(result);
            return;
        }
        synchronized (this) {
            // Rereads under the lock because the delegate may have been set since the first read.
            // Setting result to null when the listener gets chained keeps it from also being
            // called below.
            result = this.delegate;
            if (result == uninitialized) {
                this.listener = new ChainedHandler(this.listener, 3, listener);
                result = null;
            }
        }
        if (result != null) {
            // Runs outside the lock, and only when the delegate was set between the two reads.
            listener.handle(result);
        }
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
