/*
 * A no-argument Kotlin callback that acts only when the navigation controller's current
 * destination is the rewarding screen; with showAd false it then pops that screen off the back
 * stack.
 */
package app.ui.progress;

import androidx.core.os.BundleKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.fenvelin.UnlockFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;

public final class UnlockClickAction implements Function0 {
    public final UnlockFragment fragment;
    public final boolean showAd;

    public UnlockClickAction(UnlockFragment fragment, boolean showAd) {
        this.fragment = fragment;
        this.showAd = showAd;
    }

    @Override
    public final Object invoke() {
        UnlockFragment fragment = this.fragment;
        // Looked up on each call, so the check reflects the destination at click time; it is null
        // when the back stack is empty.
        NavBackStackEntry current = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        // only act while the rewarding screen is the current one
        if (current != null && current.getDestination().getId() == R.id.rewarding) {
            if (showAd) {
                BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            } else {
                NavHostFragment.findNavController(fragment).popBackStack();
            }
        }
        // Function0 requires a return value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
