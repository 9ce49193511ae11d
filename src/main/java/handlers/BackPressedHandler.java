package handlers;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * System back on the multiplayer race (kind 4): leaves the race for the screen below it.
 */
public final class BackPressedHandler implements Function1<OnBackPressedCallback, Unit> {
    public final int kind;
    public final Fragment fragment;

    public BackPressedHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        NavHostFragment.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
