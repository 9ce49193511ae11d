// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// a part of the chart that can be turned off (ComponentBase: description, legend, axes).
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;
    public int textColor = 0xFF000000;
}
