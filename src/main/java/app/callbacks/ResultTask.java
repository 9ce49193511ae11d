package app.callbacks;

import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.ClassicResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ResultTask implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        // Kind picks both the action and how target and argument are cast; a caller must pair them
        // as each case expects.
        switch (this.kind) {
            default: {
                ClassicResultFragment classicResultFragment = (ClassicResultFragment) this.target;
                Ref.ObjectRef directionsHolder = (Ref.ObjectRef) this.argument;
                NavDestination destination = NavHostFragment.findNavController(classicResultFragment).getCurrentDestination();
                // Navigates only while the current destination is still the result screen, so a
                // repeated or late call does not navigate twice or from elsewhere.
                if (destination != null && destination.getId() == 2131362516) {
                    NavOptions navigationOptions = new NavOptions(false, false, 2131362516, true, false, -1, -1, -1, -1);
                    NavHostFragment.findNavController(classicResultFragment).navigate((NavDirections) directionsHolder.element, navigationOptions);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
