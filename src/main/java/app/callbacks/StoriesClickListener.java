/*
 * When clicked, navigates from the story selection fragment by running the
 * action_mode_selection_to_level_selection action on that fragment's NavController.
 */
package app.callbacks;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import dev.evtavo.type_racer.R;
import dev.evtavo.type_racer.SelectStoriesFragment;

public final class StoriesClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectStoriesFragment fragment;

    public StoriesClickListener(SelectStoriesFragment selectStoriesFragment, int kind) {
        this.kind = kind;
        this.fragment = selectStoriesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Both branches make the same call, so kind does not change the result.
        switch (kind) {
            case 0:
                // NavController.navigate throws IllegalArgumentException if the current
                // destination has no such action.
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_mode_selection_to_level_selection));
                return;
            default:
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_mode_selection_to_level_selection));
                return;
        }
    }
}
