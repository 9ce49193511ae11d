// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the data of a chart (ChartData): its data sets and their joint bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.data.LineDataSet;
import java.util.ArrayList;

public class ChartData {
    public ArrayList series;
    public float maxY;
    public float minY;
    public float maxX;
    public float minX;
    public float leftMaxY;
    public float leftMinY;
    public float rightMaxY;
    public float rightMinY;

    public void computeBounds() {
        maxY = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        leftMaxY = -Float.MAX_VALUE;
        leftMinY = Float.MAX_VALUE;
        rightMaxY = -Float.MAX_VALUE;
        rightMinY = Float.MAX_VALUE;
        // A null series still resets every bound to the empty extremes here, whereas
        // MPAndroidChart's calcMinMax returns first and keeps the old bounds.
        if (series == null) {
            return;
        }
        for (Object item : series) {
            LineDataSet set = (LineDataSet) item;
            maxY = Math.max(maxY, set.maxY);
            minY = Math.min(minY, set.minY);
            maxX = Math.max(maxX, set.maxX);
            minX = Math.min(minX, set.minX);
            if (set.axisSide == 1) {
                leftMaxY = Math.max(leftMaxY, set.maxY);
                leftMinY = Math.min(leftMinY, set.minY);
            } else {
                rightMaxY = Math.max(rightMaxY, set.maxY);
                rightMinY = Math.min(rightMinY, set.minY);
            }
        }
    }
}
