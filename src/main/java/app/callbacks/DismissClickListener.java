package app.callbacks;

import android.view.View;

import app.dialogs.SheetDialog;

/**
 * Both modes just dismiss the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final SheetDialog dialog;
    public final int mode;

    public DismissClickListener(SheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }
    }

}
