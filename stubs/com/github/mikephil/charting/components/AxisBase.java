// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// an axis (AxisBase, XAxis, YAxis). position 2 is the bottom of the chart.
package com.github.mikephil.charting.components;

public final class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public boolean drawAxisLine = true;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int position = 1;
}
