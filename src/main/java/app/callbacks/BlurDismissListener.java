/*
 * Clears the render effect on a view group when a dialog is dismissed, which removes the blur that
 * SignInResultHandler puts on the activity content.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.ViewGroup;

public final class BlurDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final ViewGroup group;

    public BlurDismissListener(ViewGroup group, int type) {
        this.type = type;
        this.group = group;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every type value takes the same step.
        switch (type) {
            case 0:
                // setRenderEffect is an API 31 method, and SignInResultHandler attaches this
                // listener only inside its API 31 check.
                group.setRenderEffect(null);
                return;
            case 1:
                {
                    group.setRenderEffect(null);
                    return;
                }
            default:
                group.setRenderEffect(null);
                return;
        }
    }
}
