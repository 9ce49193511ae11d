// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: a
// line chart that holds the data it is given and draws each visible data set as a plain line
// across its bounds, up to the animator's phaseX share of the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View {
    private final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final AxisBase xAxis = new AxisBase();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartData data;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    /**
     * Only stores the flag, which this stub never reads; in MPAndroidChart it turns touch scaling
     * on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        if (data == null || data.series == null) {
            return;
        }
        // Only each visible set's line is drawn: the axes, description and legend held above are
        // never drawn, unlike MPAndroidChart, and points are scaled straight into the padded
        // bounds.
        float margin = Utils.convertDpToPixel(8f);
        float left = getPaddingLeft() + margin;
        float top = getPaddingTop() + margin;
        float width = getWidth() - getPaddingRight() - margin - left;
        float height = getHeight() - getPaddingBottom() - margin - top;
        float spanX = data.maxX - data.minX;
        float spanY = data.maxY - data.minY;
        for (Object item : data.series) {
            LineDataSet set = (LineDataSet) item;
            if (!set.visible || set.entries == null || set.entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            int shown = (int) Math.ceil(set.entries.size() * animator.getPhaseX());
            boolean first = true;
            for (int i = 0; i < shown; i++) {
                Entry point = (Entry) set.entries.get(i);
                if (point == null) {
                    continue;
                }
                float x = left + (spanX > 0 ? (point.x - data.minX) / spanX : 0.5f) * width;
                float y = top + height - (spanY > 0 ? (point.y - data.minY) / spanY : 0.5f) * height;
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(set.colors == null || set.colors.isEmpty() ? 0xFF000000 : set.colors.get(0));
            linePaint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(path, linePaint);
        }
    }
}
