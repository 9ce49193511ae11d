package app.callbacks;

import androidx.lifecycle.Observer;

import functions.ValueCallback;
import observe.ChangeCallback;
import runtime.FunctionWrapper;

/**
 * Adapts a callback to a LiveData observer. Equality and hash follow the wrapped delegate, so two
 * adapters around equal delegates count as the same observer.
 */
public final class ObserverAdapter implements Observer, FunctionWrapper {
    public final int type;
    public final ValueCallback delegate;

    public ObserverAdapter(ValueCallback valueCallback, int i) {
        this.type = i;
        this.delegate = valueCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // Only objects that are both an Observer and a FunctionWrapper can be equal, and
                // then only through their delegates.
                return (obj instanceof Observer) && (obj instanceof FunctionWrapper) ? ((SignInResultHandler) this.delegate).equals(((FunctionWrapper) obj).getFunctionDelegate()) : false;
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionWrapper) ? ((ChangeCallback) this.delegate).equals(((FunctionWrapper) obj).getFunctionDelegate()) : false;
        }
    }

    @Override
    public final ValueCallback getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return (SignInResultHandler) this.delegate;
            default:
                return (ChangeCallback) this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return ((SignInResultHandler) this.delegate).hashCode();
            default:
                return ((ChangeCallback) this.delegate).hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((SignInResultHandler) this.delegate).onResult(obj);
                return;
            default:
                ((ChangeCallback) this.delegate).onResult(obj);
                return;
        }
    }
}
