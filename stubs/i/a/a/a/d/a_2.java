// Stand-in for the unserved tooltip ("guide view") library: the dismiss listener.
package i.a.a.a.d;

import android.view.View;

public interface a_2 {
    /** Called with the target view when the tooltip is dismissed. */
    void a(View targetView);
}
