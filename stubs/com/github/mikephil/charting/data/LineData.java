// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the data of a line chart (LineData).
package com.github.mikephil.charting.data;

public final class LineData extends ChartData {
}
