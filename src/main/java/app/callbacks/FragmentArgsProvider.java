package app.callbacks;

import android.os.Bundle;

import dev.evtavo.type_racer.ClassicResultFragment;
import dev.evtavo.type_racer.IntroModeFragment;
import dev.evtavo.type_racer.fenvelin.UnlockFragment;

/**
 * Supplies a fragment's arguments Bundle on demand. The kind picks the fragment type, and a
 * fragment created without arguments throws IllegalStateException instead of returning null.
 */
public final class FragmentArgsProvider implements z6.a_2 {
    public final int kind;
    public final j0.u_2 fragment;

    public FragmentArgsProvider(int i, j0.u_2 fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // z6.a_2
    public final Object b() {
        int kind = this.kind;
        j0.u_2 fragment = this.fragment;
        switch (kind) {
            case 0:
                ClassicResultFragment classicResultFragment = (ClassicResultFragment) fragment;
                Bundle bundle = classicResultFragment.v;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + classicResultFragment + " has null arguments");
            case 1:
                IntroModeFragment introModeFragment = (IntroModeFragment) fragment;
                Bundle bundle2 = introModeFragment.v;
                if (bundle2 != null) {
                    return bundle2;
                }
                throw new IllegalStateException("Fragment " + introModeFragment + " has null arguments");
            default:
                UnlockFragment unlockFragment = (UnlockFragment) fragment;
                Bundle bundle3 = unlockFragment.v;
                if (bundle3 != null) {
                    return bundle3;
                }
                throw new IllegalStateException("Fragment " + unlockFragment + " has null arguments");
        }
    }
}
