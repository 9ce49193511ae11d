// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// a line data set (LineDataSet): its points, their bounds and how the line is drawn.
// axisSide 1 is the left axis.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts at Java's zero, false or null; MPAndroidChart instead starts a data set
 * visible, highlightable, drawing values and drawing circles.
 */
public final class LineDataSet {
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
    public MPPointF iconsOffset;
    public int mode;
    public float lineWidth;
    public float cubicIntensity;
    public boolean drawFilled;
    public int fillColor;
    public int fillAlpha;
    public Drawable fillDrawable;
    public DefaultFillFormatter fillFormatter;
    public boolean drawCircles;
    public boolean drawCircleHole;
    public List<Integer> circleColors;
    public int circleHoleColor;
    public float circleRadius;
    public float circleHoleRadius;
}
