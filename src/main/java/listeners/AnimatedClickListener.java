package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The header back button of the story (kind 3) and tower (kind 4) races: leaves the race for the
 * screen below it.
 */
public final class AnimatedClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public AnimatedClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // popBackStack does nothing and returns false when nothing lies below. Its result is not
        // checked.
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
