package app.ui.progress;

import com.google.android.gms.internal.measurement.f2_2;

import bundles.BundleFactory;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.fenvelin.UnlockFragment;

import functions.ResultAction;

import lang.KotlinUnit;
import lang.ValuePair;

import navigation.ConfigState;

import java.util.Arrays;

/**
 * Handles a click result on the unlock screen, either for the ad path or by navigating back.
 */
public final class UnlockClickAction implements ResultAction {
    public final UnlockFragment fragment;
    public final boolean showAd;

    public UnlockClickAction(UnlockFragment fragment, boolean showAd) {
        this.fragment = fragment;
        this.showAd = showAd;
    }

    @Override
    public final Object invoke() {
        UnlockFragment fragment = this.fragment;
        ConfigState current = f2_2.h(fragment).states.latest();
        // only act while the rewarding screen is the current one
        if (current != null && current.node.id == R.id.rewarding) {
            if (showAd) {
                // The ad path builds an empty bundle and does not navigate.
                BundleFactory.of(Arrays.copyOf(new ValuePair[0], 0));
            } else {
                f2_2.h(fragment).navigateBack();
            }
        }
        // Always returns the unit value, whether or not anything was done.
        return KotlinUnit.INSTANCE;
    }
}
