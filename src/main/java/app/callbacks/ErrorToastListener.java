/*
 * Shows a long Toast when a Play Games task fails, worded for sign-in errors (type 0) or
 * leaderboard errors (other types). It does so only while the ProfileFragment is added, since
 * requireContext throws otherwise.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorToastListener implements OnFailureListener {
    public final int type;
    public final ProfileFragment fragment;

    public ErrorToastListener(ProfileFragment profileFragment, int type) {
        this.type = type;
        this.fragment = profileFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.type;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0:
                if (profileFragment.isAdded()) {
                    Context context = profileFragment.requireContext();
                    String message2 = exc.getMessage();
                    // A null exception message is shown as unknown.
                    Toast.makeText(context, "Sign-in error: ".concat(message2 != null ? message2 : "unknown"), Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                if (profileFragment.isAdded()) {
                    // Here a null message is concatenated as the text null.
                    Toast.makeText(profileFragment.requireContext(), "Leaderboard error: " + exc.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                return;
        }
    }
}
