// Stand-in for the unserved com.white.progressview HorizontalProgressView library: a horizontal
// progress bar (0..100) with the percentage written after the reached part.
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressView extends View {
    private final Paint reachPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(Color.LTGRAY);
        textPaint.setTextSize(12 * density);
    }

    public void setReachBarSize(int dp) {
        reachPaint.setStrokeWidth(dp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setReachBarColor(int color) {
        reachPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = progress + "%";
        float textWidth = textPaint.measureText(label);
        float y = getHeight() / 2f;
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reachEnd = getPaddingLeft() + barWidth * progress / 100f;
        canvas.drawLine(getPaddingLeft(), y, reachEnd, y, reachPaint);
        canvas.drawText(label, reachEnd, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.drawLine(reachEnd + textWidth, y, getWidth() - getPaddingRight(), y, trackPaint);
    }
}
