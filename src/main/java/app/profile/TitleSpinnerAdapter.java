package app.profile;

import android.content.Context;
import android.widget.ArrayAdapter;

import dev.evtavo.type_racer.userprofile.UserProfileFragment;

import java.util.List;

/**
 * Dropdown rows of the unlocked titles on the edit-profile screen, in the order of titleKeys.
 */
public final class TitleSpinnerAdapter extends ArrayAdapter<String> {
    public final UserProfileFragment fragment;

    public TitleSpinnerAdapter(UserProfileFragment fragment, Context context, List<String> titles) {
        // The platform's one-line text row shows each title string as is, in list order.
        super(context, android.R.layout.simple_list_item_1, titles);
        this.fragment = fragment;
    }
}
