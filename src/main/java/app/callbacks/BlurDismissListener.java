package app.callbacks;

import android.content.DialogInterface;
import android.view.ViewGroup;

import core.BlurUtils;

/**
 * Clears the blur on the given group when a dialog closes. Every type does the same clearing.
 */
public final class BlurDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final ViewGroup group;

    public BlurDismissListener(ViewGroup group, int type) {
        this.type = type;
        this.group = group;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (type) {
            case 0:
                BlurUtils.clearBlur(group);
                return;
            case 1:
                {
                    int state = BlurHost.blurState;
                    BlurUtils.clearBlur(group);
                    return;
                }
            default:
                BlurUtils.clearBlur(group);
                return;
        }
    }
}
