/*
 * Supplies a fragment's arguments Bundle on demand as a Function0. Kind 0 reads a
 * ClassicResultFragment, 1 an IntroModeFragment, and any other value an UnlockFragment. The Bundle
 * is fetched from getArguments on each invoke, and a fragment with no arguments ends in
 * IllegalStateException naming that fragment.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dev.evtavo.type_racer.ClassicResultFragment;
import dev.evtavo.type_racer.IntroModeFragment;
import dev.evtavo.type_racer.fenvelin.UnlockFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgsProvider implements Function0 {
    public final int kind;
    public final Fragment fragment;

    /**
     * kind must match the fragment's class, because invoke casts by kind and a mismatch throws
     * ClassCastException instead of returning a Bundle.
     */
    public FragmentArgsProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ClassicResultFragment classicResultFragment = (ClassicResultFragment) fragment;
                Bundle bundle = classicResultFragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + classicResultFragment + " has null arguments");
            case 1:
                IntroModeFragment introModeFragment = (IntroModeFragment) fragment;
                Bundle bundle2 = introModeFragment.getArguments();
                if (bundle2 != null) {
                    return bundle2;
                }
                throw new IllegalStateException("Fragment " + introModeFragment + " has null arguments");
            // Every kind other than 0 and 1 lands here, so an unknown kind is treated as an
            // UnlockFragment.
            default:
                UnlockFragment unlockFragment = (UnlockFragment) fragment;
                Bundle bundle3 = unlockFragment.getArguments();
                if (bundle3 != null) {
                    return bundle3;
                }
                throw new IllegalStateException("Fragment " + unlockFragment + " has null arguments");
        }
    }
}
