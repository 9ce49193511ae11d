// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the data of a line chart (LineData).
package chartdata;

public final class LineSeriesData extends SeriesData {
}
