// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the icon offset of a data set (MPPointF).
package com.github.mikephil.charting.utils;

public final class MPPointF {
    /**
     * The value is dropped; the library's MPPointF keeps an x and y.
     */
    public MPPointF(int value) {
    }
}
