/*
 * A navigation action with no fields that always passes matchType 1 to the story selection screen.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import dev.evtavo.type_racer.R;

public final class SelectStoriesAction implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The only argument is a constant, so every instance produces the same Bundle contents.
        bundle.putInt("matchType", 1);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectStoriesAction)) {
            return false;
        }
        // With no fields to compare, any two instances are equal, which is why hashCode returns a
        // constant.
        return true;
    }

    @Override
    public final int hashCode() {
        // The value 1 matches the fixed matchType and is the same for every instance, as equals
        // requires.
        return 1;
    }

    @Override
    public final String toString() {
        return "ActionResultFragmentToSelectStoriesFragment(matchType=1)";
    }

    @Override
    public final int getActionId() {
        return R.id.action_resultFragment_to_selectStoriesFragment;
    }
}
