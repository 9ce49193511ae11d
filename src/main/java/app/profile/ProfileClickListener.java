/*
 * Turns a tap on the profile screen into one of the fragment's pickers, chosen by the action code
 * given at construction. Code 0 gathers every registered avatar and opens a selection dialog, and
 * ProfileImageLoader draws the result.
 */
package app.profile;

import android.view.View;

import avatar.AvatarType;

import dev.evtavo.type_racer.userprofile.UserProfileFragment;

import app.fenvelin.UnlockableRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ProfileClickListener implements android.view.View.OnClickListener {

    public final int action;

    public final UserProfileFragment fragment;

    public ProfileClickListener(UserProfileFragment userProfileFragment, int action) {
        this.action = action;
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Walks the avatar registry's keys once. Each key's drawable goes into one list
                // and the key itself into the other at the same position, so index i in both lists
                // names one avatar. List order is the map's iteration order.
                Iterator it = ((Map) UnlockableRegistry.avatars).entrySet().iterator();
                while (it.hasNext()) {
                    String str = (String) ((Map.Entry) it.next()).getKey();
                    arrayList.add(Integer.valueOf(AvatarType.fromTag(str).drawableRes));
                    arrayList2.add(str);
                }
                UserProfileFragment userProfileFragment = fragment;
                userProfileFragment.showSelectionDialog(false, true, arrayList, arrayList2, new ProfileImageLoader(userProfileFragment, 0));
                break;
            case 1:
                fragment.showCursorPicker();
                break;
            // Codes 2 and 3 both open the trail colour picker. Any code outside 0 to 3 opens the
            // cursor picker, the same as code 1.
            case 2:
                fragment.showTrailColorPicker();
                break;
            case 3:
                fragment.showTrailColorPicker();
                break;
            default:
                fragment.showCursorPicker();
                break;
        }
    }
}
