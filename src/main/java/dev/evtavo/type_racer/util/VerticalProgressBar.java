/*
 * Swaps width and height during measuring and sizing and rotates the canvas before each draw, so
 * the superclass lays out and paints a horizontal bar that appears upright.
 */
package dev.evtavo.type_racer.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A linear progress track drawn bottom to top: measured and drawn as a horizontal indicator turned
 * a quarter turn.
 */
public class VerticalProgressBar extends LinearProgressIndicator {
    public VerticalProgressBar(Context context) {
        super(context);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The specs are swapped before measuring and the results swapped back: a parent offering 40
     * wide by 300 tall measures the bar as 300 long by 40 thick, and the view reports 40 by 300.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    /**
     * Rotating by -90 degrees about the origin moves the drawing out of the view; translating by
     * -height along the rotated axis brings it back, so track position 0 lands at the bottom and
     * full length at the top.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90f);
        canvas.translate(-getHeight(), 0f);
        super.onDraw(canvas);
    }
}
