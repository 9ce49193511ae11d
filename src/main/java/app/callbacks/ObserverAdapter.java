/*
 * Adapts a Kotlin Function1 to a LiveData Observer: onChanged passes each value to the function.
 * equals and hashCode go through the function, so two adapters around one function count as the
 * same observer.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Type 0 expects the delegate to be a SignInResultHandler and casts to it in every method, so
     * any other function given with type 0 throws ClassCastException.
     */
    public final int type;
    public final Function1 delegate;

    public ObserverAdapter(Function1 valueCallback, int type) {
        this.type = type;
        this.delegate = valueCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // Only objects that are both an Observer and a FunctionAdapter can be equal, and
                // then only through their delegates.
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? ((SignInResultHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? ((Function1) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return (SignInResultHandler) this.delegate;
            default:
                return (Function1) this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: adapters that are equal share a delegate and therefore a hash.
        switch (this.type) {
            case 0:
                return ((SignInResultHandler) this.delegate).hashCode();
            default:
                return ((Function1) this.delegate).hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Values pass through unchanged, so the delegate must accept whatever type the observed
        // LiveData holds.
        switch (this.type) {
            case 0:
                ((SignInResultHandler) this.delegate).invoke(obj);
                return;
            default:
                ((Function1) this.delegate).invoke(obj);
                return;
        }
    }
}
