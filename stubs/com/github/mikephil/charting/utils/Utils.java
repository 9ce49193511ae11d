// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// unit conversion (Utils.convertDpToPixel).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /**
     * Always uses the system density; the library returns dp unchanged before Utils.init.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
