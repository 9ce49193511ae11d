// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// one point of a data set (Entry).
package com.github.mikephil.charting.data;

public final class Entry {
    public float x;
    public float y;
    public Object data;
}
