// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// an axis (AxisBase, XAxis, YAxis). position 2 is the bottom of the chart.
package chartaxis;

public final class AxisConfig extends ChartComponent {
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public boolean drawAxisLine = true;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int position = 1;
}
