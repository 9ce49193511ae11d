package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the activity layout home: the root and the message banner.
 */
public final class HomeBinding {
    public final ConstraintLayout primary;
    /**
     * The message banner, reached only through this field; MessageBinding has no root of its own.
     */
    public final MessageBinding secondary;

    public HomeBinding(ConstraintLayout primary, MessageBinding secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
