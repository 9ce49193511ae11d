/*
 * Routes each frame of a ValueAnimator to one of several targets chosen by the integer kind fixed
 * at construction, so one listener class serves a text field, several drawables, a chart, a bottom
 * sheet and a tab strip. Kinds 0, 1 and 4 read the animated value as a Float, and the default
 * branch reads it as an Integer; kinds 2 and 3 ignore the value and only request a redraw.
 */
package app.animators;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the switch branch in onAnimationUpdate; target must be of the type that branch casts
     * to, or the first frame throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                ((TextInputLayout) target).K0.k(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 1:
                // Maps the 0..1 float to alpha 0..255 with truncation: a value of 0.5 gives (int)
                // 127.5 = 127.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                H1.x_2 fastScroller = (H1.x_2) target;
                fastScroller.c.setAlpha(alpha);
                fastScroller.d.setAlpha(alpha);
                fastScroller.s.invalidate();
                break;
            case 2:
                ((L2.e_2) target).invalidateSelf();
                break;
            case 3:
                ((LineChart) target).postInvalidate();
                break;
            case 4:
                float animatedFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                w4.g_2 shapeDrawable = ((BottomSheetBehavior) target).i;
                if (shapeDrawable != null) {
                    shapeDrawable.m(animatedFraction);
                }
                break;
            default:
                ((TabLayout) target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                break;
        }
    }
}
