// Stand-in for the guide view library (not served here): the dismiss listener.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /** Called with the target view when the tooltip is dismissed. */
    void onDismiss(View view);
}
