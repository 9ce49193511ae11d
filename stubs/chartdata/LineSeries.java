// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// a line data set (LineDataSet): its points, their bounds and how the line is drawn.
// axisSide 1 is the left axis.
package chartdata;

import android.graphics.drawable.Drawable;

import chartfill.AreaFill;
import chartutil.ChartOffset;

import java.util.ArrayList;
import java.util.List;

public final class LineSeries {
    public ArrayList entries;
    public float maxY;
    public float minY;
    public float maxX;
    public float minX;
    public String label;
    public int axisSide;
    public boolean visible;
    public List<Integer> colors;
    public List<Integer> valueTextColors;
    public float valueTextSize;
    public boolean highlightEnabled;
    public int highlightColor;
    public boolean verticalHighlight;
    public boolean horizontalHighlight;
    public float highlightLineWidth;
    public int formShape;
    public float formSize;
    public float formLineWidth;
    public boolean drawValues;
    public boolean drawIcons;
    public ChartOffset iconsOffset;
    public int mode;
    public float lineWidth;
    public float cubicIntensity;
    public boolean drawFilled;
    public int fillColor;
    public int fillAlpha;
    public Drawable fillDrawable;
    public AreaFill fillFormatter;
    public boolean drawCircles;
    public boolean drawCircleHole;
    public List<Integer> circleColors;
    public int circleHoleColor;
    public float circleRadius;
    public float circleHoleRadius;
}
