// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the fill formatter of a line data set (DefaultFillFormatter).
package com.github.mikephil.charting.formatter;

public final class DefaultFillFormatter {
    public final int kind;

    public DefaultFillFormatter(int kind) {
        this.kind = kind;
    }
}
