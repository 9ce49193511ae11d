/*
 * Wraps a fragment and an action id as a Function0, so a click helper can run it; each invoke
 * navigates once.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that follows one navigation action from the fragment's screen.
 */
public final class NavigateAction implements Function0<Unit> {
    public final Fragment fragment;
    public final int actionId;

    public NavigateAction(Fragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public final Unit invoke() {
        // findNavController needs the fragment to sit inside a NavHostFragment, and navigate
        // throws if actionId is not reachable from the current destination.
        NavHostFragment.findNavController(this.fragment).navigate(this.actionId);
        return Unit.INSTANCE;
    }
}
