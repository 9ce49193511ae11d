/*
 * Computes a value from the wrapped provider at most once and caches it, using double-checked
 * locking over volatile fields.
 */
package app.inject;

import providers.Provider;

public final class DoubleCheckLazy implements Provider {
    // Marks a value that has not been computed yet.
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object value;

    public DoubleCheckLazy(Provider provider) {
        this.value = UNINITIALIZED;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // Rereads under the lock so a thread that lost the race returns the value the
                // winner stored, instead of calling the provider again.
                result = this.value;
                if (result == uninitialized) {
                    // If get throws, value stays UNINITIALIZED and the provider is kept, so the
                    // next call retries.
                    result = this.provider.get();
                    this.value = result;
                    // Clearing the provider lets it be collected. It is never read again once
                    // value is set.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
