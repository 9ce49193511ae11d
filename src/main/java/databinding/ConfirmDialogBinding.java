/*
 * Groups the confirm sheet's message text and its cancel and confirm buttons. inflate builds one
 * from the dialog_confirm layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import dev.evtavo.type_racer.R;

/** Binding of the shop's confirm sheet: a message and cancel / confirm buttons. */
public final class ConfirmDialogBinding {
    public final Object root;
    public final Object messageText;
    public final Object cancelButton;
    public final Object confirmButton;

    public ConfirmDialogBinding(Object root, Object messageText, Object cancelButton, Object confirmButton) {
        this.root = root;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must attach the view or set it as
        // the dialog content. A missing id leaves that field null rather than failing here.
        View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        return new ConfirmDialogBinding(view, view.findViewById(R.id.confirmMessage), view.findViewById(R.id.confirmCancel), view.findViewById(R.id.confirmOk));
    }
}
