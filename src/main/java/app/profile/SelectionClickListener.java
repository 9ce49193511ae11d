/*
 * Handles a tap on one entry of a selection dialog. It passes the entry at its fixed position in
 * the first list to the callback, and records the entry at the same position in the second list as
 * the fragment's avatar, trail or cursor tag. It then closes the dialog. Both lists must be
 * parallel and hold at least position + 1 entries.
 */
package app.profile;

import android.view.View;

import dev.evtavo.type_racer.userprofile.UserProfileFragment;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SelectionClickListener implements android.view.View.OnClickListener {

    public final UserProfileFragment fragment;

    public final Function1 callback;

    public final ArrayList tags;

    public final int position;

    public final boolean isAvatar;

    public final ArrayList values;

    public final boolean isTrail;

    public final AlertDialog dialog;

    public SelectionClickListener(UserProfileFragment userProfileFragment, Function1 iValueCallback, ArrayList arrayList, int position, boolean isAvatar, ArrayList arrayList2, boolean isTrail, AlertDialog bottomSheetDialog) {
        this.fragment = userProfileFragment;
        this.callback = iValueCallback;
        this.tags = arrayList;
        this.position = position;
        this.isAvatar = isAvatar;
        this.values = arrayList2;
        this.isTrail = isTrail;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        UserProfileFragment fragment = this.fragment;
        // With no binding on the fragment, the tap is ignored entirely and the dialog stays open.
        if (fragment.binding != null) {
            Function1 iValueCallback = callback;
            ArrayList arrayList = tags;
            int i = position;
            iValueCallback.invoke(arrayList.get(i));
            boolean z = isAvatar;
            ArrayList arrayList2 = values;
            // isAvatar takes precedence over isTrail. When both are false, the value becomes the
            // cursor tag.
            if (z) {
                fragment.selectedAvatarTag = (String) arrayList2.get(i);
            } else if (isTrail) {
                fragment.selectedTrailTag = (String) arrayList2.get(i);
            } else {
                fragment.selectedCursorTag = (String) arrayList2.get(i);
            }
            dialog.dismiss();
        }
    }
}
