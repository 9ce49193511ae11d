/*
 * Stores the title key at the tapped position as the fragment's selected title. titleKeys must
 * therefore line up with the adapter positions, and a position past its end throws
 * IndexOutOfBoundsException.
 */
package app.profile;

import android.view.View;
import android.widget.AdapterView;

import dev.evtavo.type_racer.userprofile.UserProfileFragment;

public final class TitleItemClickListener implements AdapterView.OnItemClickListener {

    public final UserProfileFragment fragment;

    public TitleItemClickListener(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        UserProfileFragment userProfileFragment = fragment;
        userProfileFragment.selectedTitleTag = (String) userProfileFragment.titleKeys.get(i);
    }
}
