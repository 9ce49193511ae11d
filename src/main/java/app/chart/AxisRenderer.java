/*
 * Draws a chart's Y axis onto a Canvas: value labels, the axis line and horizontal grid lines, all
 * placed against the view port's contentRect. computePositions turns the axis entries into pixel
 * positions in a reused buffer that drawLabels and drawGridLines both read. The paths, clip rect
 * and point buffers are fields reused across draws.
 */
package app.chart;

import chartaxis.YAxis;
import charttransform.Transformer;
import chartutil.Utils;
import chartutil.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.gms.internal.measurement.C2_2;

import java.util.ArrayList;

public final class AxisRenderer extends BaseRenderer {
    public final YAxis axis;
    public float[] positions;
    public final Path gridPath;
    public final RectF clipRect;
    public final Path limitPath;
    public final float[] pointBuffer;

    public AxisRenderer(ViewPortHandler viewPortHandler, YAxis axis, Transformer transformer) {
        super(viewPortHandler, transformer, axis);
        this.gridPath = new Path();
        this.clipRect = new RectF();
        this.positions = new float[2];
        new Path();
        new RectF();
        this.limitPath = new Path();
        this.pointBuffer = new float[2];
        new RectF();
        this.axis = axis;
        // The label paint gets its color and a 10 dp text size, converted to pixels, only when a
        // view port handler is supplied.
        if (viewPortHandler != null) {
            this.labelPaint.setColor(-16777216);
            this.labelPaint.setTextSize(Utils.convertDpToPixel(10.0f));
            Paint paint = new Paint(1);
            paint.setColor(-7829368);
            paint.setStrokeWidth(1.0f);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    public final float[] computePositions() {
        // The buffer holds an x,y pair per entry and is reallocated only when entryCount changes;
        // for example, 3 entries give length 6, with values at 1, 3 and 5.
        if (this.positions.length != this.axis.entryCount * 2) {
            this.positions = new float[(this.axis.entryCount * 2)];
        }
        float[] p = this.positions;
        for (int i = 0; i < p.length; i += 2) {
            // Only the y slots are filled from entries; the x slots keep what the buffer already
            // held before the whole array goes to the transformer.
            p[i + 1] = this.axis.entries[i / 2];
        }
        this.transformer.pointValuesToPixel(p);
        return p;
    }

    public final void drawLabels(Canvas targetCanvas) {
        ViewPortHandler vCanvas = (ViewPortHandler) viewPortHandler;
        YAxis yAxis = axis;
        if (yAxis.enabled && yAxis.drawLabels) {
            float[] positions = computePositions();
            Paint paint = this.labelPaint;
            paint.setTypeface(null);
            paint.setTextSize(yAxis.textSize);
            paint.setColor(yAxis.textColor);
            float f = yAxis.xOffset;
            // Each baseline is lowered by yOffset plus 40% of the height of "A" (the height
            // divided by 2.5); for example, a height of 10 adds 4.
            float f2 = yAxis.yOffset + (Utils.calcTextHeight(paint, "A") / 2.5f);
            int dependency = yAxis.axisDependency;
            int labelPos = yAxis.labelPosition;
            float xPos;
            // Dependency 1 anchors labels at the content's left edge, and any other value at the
            // right edge. labelPosition 1 puts them outside the content, aligned away from it;
            // other values put them inside, offset by xOffset.
            if (dependency == 1) {
                if (labelPos == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    xPos = vCanvas.contentRect.left - f;
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    xPos = vCanvas.contentRect.left + f;
                }
            } else if (labelPos == 1) {
                paint.setTextAlign(Paint.Align.LEFT);
                xPos = vCanvas.contentRect.right + f;
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                xPos = vCanvas.contentRect.right - f;
            }
            // Turning off the first or last label shrinks the index range; for example, 5 entries
            // with both off draws indices 1 to 3.
            int minIdx = !yAxis.drawFirstLabel ? 1 : 0;
            int maxIdx = yAxis.drawLastLabel ? yAxis.entryCount : yAxis.entryCount - 1;
            for (int i = minIdx; i < maxIdx; i++) {
                // An index outside entries gets an empty string rather than an exception.
                String text = i >= 0 && i < yAxis.entries.length ? yAxis.getValueFormatter().getFormattedValue(yAxis.entries[i]) : "";
                float textY = positions[i * 2 + 1] + f2;
                targetCanvas.drawText(text, xPos, textY, paint);
            }
        }
    }

    public final void drawAxisLine(Canvas targetCanvas) {
        ViewPortHandler vCanvas = (ViewPortHandler) viewPortHandler;
        YAxis yAxis = axis;
        if (yAxis.enabled && yAxis.drawAxisLine) {
            Paint p = axisLinePaint;
            p.setColor(yAxis.axisLineColor);
            p.setStrokeWidth(yAxis.axisLineWidth);
            float left;
            float top;
            // The line runs the full content height, at the left edge for dependency 1 and at the
            // right edge otherwise.
            if (yAxis.axisDependency == 1) {
                left = vCanvas.contentRect.left;
                top = vCanvas.contentRect.top;
                float bottom = vCanvas.contentRect.bottom;
                targetCanvas.drawLine(left, top, left, bottom, p);
            } else {
                float right2 = vCanvas.contentRect.right;
                float top2 = vCanvas.contentRect.top;
                float bottom2 = vCanvas.contentRect.bottom;
                targetCanvas.drawLine(right2, top2, right2, bottom2, p);
            }
        }
    }

    public final void drawGridLines(Canvas targetCanvas) {
        ViewPortHandler vCanvas = (ViewPortHandler) viewPortHandler;
        YAxis yAxisLeft = axis;
        if (yAxisLeft.enabled && yAxisLeft.drawGridLines) {
            int saved = targetCanvas.save();
            float left = vCanvas.contentRect.left;
            float right = vCanvas.contentRect.right;
            RectF clip = this.clipRect;
            clip.set(vCanvas.contentRect);
            // A negative inset grows the clip by the grid line width above and below, so lines on
            // the top or bottom edge are not cut off.
            clip.inset(0.0f, -baseAxis.gridLineWidth);
            targetCanvas.clipRect(clip);
            float[] positions = computePositions();
            int gridColor = yAxisLeft.gridColor;
            Paint p = gridPaint;
            p.setColor(gridColor);
            p.setStrokeWidth(yAxisLeft.gridLineWidth);
            p.setPathEffect(null);
            Path path = gridPath;
            path.reset();
            // Each grid line is a separate horizontal path across the content width, drawn and
            // then reset.
            for (int i = 0; i < positions.length; i += 2) {
                path.moveTo(left, positions[i + 1]);
                path.lineTo(right, positions[i + 1]);
                targetCanvas.drawPath(path, p);
                path.reset();
            }
            // Restoring to the saved count removes the clip before any other drawing.
            targetCanvas.restoreToCount(saved);
        }
    }

    public final void drawLimitLines() {
        ArrayList list = axis.limitLines;
        // Nothing is drawn when the limit line list is null or empty.
        if (list != null) {
            if (list.size() > 0) {
                float[] pts = pointBuffer;
                pts[0] = 0.0f;
                pts[1] = 0.0f;
                Path path = limitPath;
                path.reset();
                if (list.size() > 0) {
                    throw C2_2.i(0, list);
                }
            }
        }
    }
}
