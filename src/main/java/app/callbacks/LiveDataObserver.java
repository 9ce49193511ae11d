/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each changed value straight to it.
 * Both kind branches behave the same in every method. Equality and hashing go through the wrapped
 * function alone, so two wrappers around the same function compare equal.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 observer;

    public LiveDataObserver(Function1 valueCallback, int kind) {
        this.kind = kind;
        this.observer = valueCallback;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.observer;
            default:
                return this.observer;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value goes through unchanged, including null.
                this.observer.invoke(obj);
                return;
            default:
                this.observer.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Any object that is both an Observer and a FunctionAdapter can match, not only
                // this class, provided its delegate equals the wrapped function.
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.observer.equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.observer.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the delegate, which matches equals because equals compares only the
        // delegate.
        return this.observer.hashCode();
    }
}
