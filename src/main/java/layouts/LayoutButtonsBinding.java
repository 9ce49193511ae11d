/*
 * Binds the header by looking up its two buttons inside an already inflated view; bind is the only
 * way to build one, and it either returns a binding with both buttons or throws.
 */
package layouts;

import android.view.View;
import android.widget.ImageButton;

import dev.evtavo.type_racer.R;

/**
 * Binding of the race screens' header (layout_buttons): the back and option buttons.
 */
public final class LayoutButtonsBinding {
    public final View root;
    public final ImageButton backButton;
    public final ImageButton optionButton;

    private LayoutButtonsBinding(View root, ImageButton backButton, ImageButton optionButton) {
        this.root = root;
        this.backButton = backButton;
        this.optionButton = optionButton;
    }

    public static LayoutButtonsBinding bind(View view) {
        // missingId tracks the lookup in progress, so the exception names the first absent button:
        // backButton is checked before optionButton.
        int missingId = R.id.backButton;
        ImageButton backButton = view.findViewById(R.id.backButton);
        if (backButton != null) {
            missingId = R.id.optionButton;
            ImageButton optionButton = view.findViewById(R.id.optionButton);
            if (optionButton != null) {
                return new LayoutButtonsBinding(view, backButton, optionButton);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
