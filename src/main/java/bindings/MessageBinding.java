package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the message banner included in the home layout.
 */
public final class MessageBinding {
    public final ImageView iconView;
    public final TextView textView;
    /**
     * Only these three banner views are kept.
     */
    public final LinearLayout container;

    public MessageBinding(ImageView iconView, TextView textView, LinearLayout container) {
        this.iconView = iconView;
        this.textView = textView;
        this.container = container;
    }
}
