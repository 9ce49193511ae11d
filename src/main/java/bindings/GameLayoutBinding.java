/*
 * Holds final references to the race views shared by the tower and story layouts. These are a
 * nested header binding, a header text, the timer, the input field and the content text.
 */
package bindings;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import layouts.LayoutButtonsBinding;

/**
 * Binding shared by the tower and story race layouts.
 */
public final class GameLayoutBinding {
    public final RelativeLayout root;
    /**
     * The header is itself a binding, so its buttons are reached through header rather than
     * directly.
     */
    public final LayoutButtonsBinding header;
    public final MaterialTextView textHeader;
    public final MaterialTextView timer;
    public final EditText input;
    public final MaterialTextView textContent;

    public GameLayoutBinding(RelativeLayout root, LayoutButtonsBinding header, MaterialTextView textHeader,
            MaterialTextView timer, EditText input, MaterialTextView textContent) {
        this.root = root;
        this.header = header;
        this.textHeader = textHeader;
        this.timer = timer;
        this.input = input;
        this.textContent = textContent;
    }
}
