// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the easing curve of chart animations (Easing.Linear).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    public static final TimeInterpolator Linear = input -> input;

    private Easing() {
    }
}
