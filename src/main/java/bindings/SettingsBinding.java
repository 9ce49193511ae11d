/*
 * Holds the settings screen views in public mutable fields and has no constructor. Each field
 * stays null until the caller assigns it after inflating the layout.
 */
package bindings;

import android.widget.ImageButton;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

/** Views of the settings screen (layout fragment_settings). */
public final class SettingsBinding {
    public ScrollView rootView;
    public ImageButton backToMainMenuButton;
    /** Opens the feedback mail. */
    public MaterialButton cardViewSoundtrackCancel;
    /** Opens the soundtrack picker. */
    public MaterialButton cardViewSoundtrackSave;
    /**
     * There is one switch per toggle, each assigned separately, so reading a switch before it is
     * set gives null.
     */
    public MaterialSwitch fullscreenSwitch;
    public MaterialSwitch playSoundsSwitch;
    public MaterialSwitch showHintsSwitch;
    public MaterialSwitch showTimerSwitch;
    public MaterialSwitch vibrateSwitch;
    public MaterialTextView title;
}
