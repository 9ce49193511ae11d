/*
 * Plain holder of the intro screen's views.
 */
package layouts;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the mode intro screen (layout fragment_intro_mode): start button, checkbox, title and
 * description.
 */
public final class IntroModeBinding {
    public final FrameLayout root;
    public final MaterialButton button;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;

    /**
     * The constructor stores the five views as given, with no lookups or null checks, so whoever
     * builds the binding must pass views already found in the inflated layout.
     */
    public IntroModeBinding(FrameLayout root, MaterialButton button, MaterialCheckBox checkBox, MaterialTextView titleText, MaterialTextView descriptionText) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
