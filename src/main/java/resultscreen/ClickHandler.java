package resultscreen;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.multiresult.MultiResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The multiplayer result buttons: kind 0 closes the screen back to home, kind 1 starts a new
 * multiplayer race in its place.
 */
public final class ClickHandler implements Function0<Unit> {
    public final MultiResultFragment fragment;
    public final int kind;

    public ClickHandler(MultiResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Both leave the result screen: kind 0 for home, any other kind for a new race.
        int destination = this.kind == 0 ? R.id.home : R.id.game_multi;
        // Popping matchResultsFragment inclusively removes the result screen, so back from either
        // destination does not return to it.
        NavHostFragment.findNavController(this.fragment).navigate(destination, null,
                new NavOptions.Builder().setPopUpTo(R.id.matchResultsFragment, true).build());
        return Unit.INSTANCE;
    }
}
