package producers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of GameMultiFragment's view model: kind 1 gives the fragment itself, kind 2
 * calls the wrapped producer.
 */
public final class FunctionWrapper implements Function0<Object> {
    public final int kind;
    public final Object target;

    public FunctionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // Kind 1 must wrap a Fragment. Every other kind must wrap a Function0, or the cast
                // throws.
                return (Fragment) this.target;
            default:
                return ((Function0) this.target).invoke();
        }
    }
}
