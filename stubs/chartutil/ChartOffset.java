// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the icon offset of a data set (MPPointF).
package chartutil;

public final class ChartOffset {
    public ChartOffset(int value) {
    }
}
