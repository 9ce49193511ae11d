/*
 * Finishes the profile edit flow. With action 0 it copies the fragment's pending choices into the
 * shared player, saves the player and then navigates; any other action only navigates. The
 * fragment supplies the username input and four selected tags, and all four tags must be set
 * before action 0 runs.
 */
package app.profile;

import android.text.Editable;

import databinding.UserProfileBinding;

import dev.evtavo.type_racer.model.PlayerSingleton;
import dev.evtavo.type_racer.userprofile.UserProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SaveProfileAction implements Function0 {

    public final int action;

    public final UserProfileFragment fragment;

    public SaveProfileAction(UserProfileFragment userProfileFragment, int action) {
        this.action = action;
        this.fragment = userProfileFragment;
    }

    @Override
    public final Object invoke() {
        Unit navigateToEditProfile;
        switch (action) {
            case 0:
                UserProfileFragment userProfileFragment = fragment;
                UserProfileBinding binding = userProfileFragment.binding;
                Intrinsics.checkNotNull(binding);
                Editable text = binding.usernameInput.getText();
                // Surrounding whitespace is dropped, so "  Ana " becomes "Ana" and an all-blank
                // entry becomes empty. Null or empty input leaves the current username unchanged.
                String trim = text != null ? StringsKt.trim((CharSequence) text.toString()).toString() : null;
                if (trim != null && trim.length() != 0) {
                    PlayerSingleton.INSTANCE.getPlayer().setUsername(trim);
                }
                // The username is set before the tag checks. If any tag below is unset, the name
                // has already changed on the player in memory, but savePlayer is never reached.
                PlayerSingleton playerSingleton = PlayerSingleton.INSTANCE;
                // Each unset tag throws UninitializedPropertyAccessException naming its field,
                // checked in the order avatar, cursor, title, trail.
                if (userProfileFragment.selectedAvatarTag == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedAvatarTag");
                    throw null;
                }
                playerSingleton.getPlayer().updatePreferredAvatar(userProfileFragment.selectedAvatarTag);
                if (userProfileFragment.selectedCursorTag == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedCursorTag");
                    throw null;
                }
                playerSingleton.getPlayer().updatePreferredCursor(userProfileFragment.selectedCursorTag);
                if (userProfileFragment.selectedTitleTag == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTitleTag");
                    throw null;
                }
                playerSingleton.getPlayer().updatePreferredTitle(userProfileFragment.selectedTitleTag);
                if (userProfileFragment.selectedTrailTag == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedTrailTag");
                    throw null;
                }
                playerSingleton.getPlayer().updatePreferredTrailColor(userProfileFragment.selectedTrailTag);
                // The save runs only after all four preferences are applied, and navigation only
                // after the save call returns.
                playerSingleton.savePlayer();
                userProfileFragment.navigateToEditProfile();
                navigateToEditProfile = Unit.INSTANCE;
                break;
            default:
                fragment.navigateToEditProfile();
                navigateToEditProfile = Unit.INSTANCE;
                break;
        }
        return navigateToEditProfile;
    }
}
