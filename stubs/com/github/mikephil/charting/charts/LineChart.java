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

import chartanim.PhaseAnimator;
import chartaxis.AxisConfig;
import chartaxis.ChartComponent;
import chartdata.ChartPoint;
import chartdata.LineSeries;
import chartdata.SeriesData;
import chartutil.ChartUnits;

public class LineChart extends View {
    private final PhaseAnimator animator = new PhaseAnimator(animation -> postInvalidate());
    private final AxisConfig axisLeft = new AxisConfig();
    private final AxisConfig axisRight = new AxisConfig();
    private final AxisConfig xAxis = new AxisConfig();
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SeriesData data;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public PhaseAnimator getAnimator() {
        return animator;
    }

    public AxisConfig getAxisLeft() {
        return axisLeft;
    }

    public AxisConfig getAxisRight() {
        return axisRight;
    }

    public AxisConfig getXAxis() {
        return xAxis;
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartComponent getLegend() {
        return legend;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public SeriesData getData() {
        return data;
    }

    public void setData(SeriesData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.series == null) {
            return;
        }
        float margin = ChartUnits.toPixels(8f);
        float left = getPaddingLeft() + margin;
        float top = getPaddingTop() + margin;
        float width = getWidth() - getPaddingRight() - margin - left;
        float height = getHeight() - getPaddingBottom() - margin - top;
        float spanX = data.maxX - data.minX;
        float spanY = data.maxY - data.minY;
        for (Object item : data.series) {
            LineSeries set = (LineSeries) item;
            if (!set.visible || set.entries == null || set.entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            int shown = (int) Math.ceil(set.entries.size() * animator.getPhaseX());
            boolean first = true;
            for (int i = 0; i < shown; i++) {
                ChartPoint point = (ChartPoint) set.entries.get(i);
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
