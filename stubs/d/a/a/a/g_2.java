// Stand-in for the unserved custom-font ContextWrapper library (no served package matches):
// wraps nothing and hands the base context back unchanged.
package d.a.a.a;

import android.content.Context;

public final class g_2 {
    private g_2() {
    }

    public static Context b(Context base) {
        return base;
    }
}
