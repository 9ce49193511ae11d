// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// one point of a data set (Entry).
package chartdata;

public final class ChartPoint {
    public float x;
    public float y;
    public Object data;
}
