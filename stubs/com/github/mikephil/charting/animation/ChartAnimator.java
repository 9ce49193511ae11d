// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
// the chart's animator (ChartAnimator): phaseX is the drawn share of the line, 0 to 1.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public final class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phaseX) {
        this.phaseX = Math.max(0f, Math.min(1f, phaseX));
    }
}
