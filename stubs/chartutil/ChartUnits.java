// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// unit conversion (Utils.convertDpToPixel).
package chartutil;

import android.content.res.Resources;

public final class ChartUnits {
    private ChartUnits() {
    }

    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
