// Stand-in for MPAndroidChart's LineChart (not served here): a plain View that keeps its LineData and axes
// and draws the lines, dots, axis labels, grid and a legend on a Canvas; animateX reveals the lines from the
// left, a touch highlights the nearest value of each line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

public class LineChart extends View {
    /**
     * The caption is kept but never drawn by onDraw, whereas the library draws its description
     * text whenever it is enabled.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean drawGridBackground = true;
    private long animStart, animMillis;
    private float touchX = Float.NaN;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(20);
    }

    public Description getDescription() { return description; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void animateX(int millis) {
        animStart = SystemClock.uptimeMillis();
        animMillis = millis;
        invalidate();
    }

    /**
     * A touch only moves the highlight here, while the library's chart also drags and pinch-zooms
     * by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        touchX = e.getX();
        invalidate();
        return true;
    }

    private void drawYAxis(Canvas c, YAxis axis, RectF plot, float lo, float hi, boolean left) {
        int n = axis.getLabelCount();
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < n; i++) {
            float v = lo + (hi - lo) * i / (n - 1), y = plot.bottom - plot.height() * i / (n - 1);
            paint.setColor(0xFFDDDDDD);
            if (axis.isDrawGridLinesEnabled()) c.drawLine(plot.left, y, plot.right, y, paint);
            paint.setColor(0xFF666666);
            c.drawText(String.format(Locale.US, hi - lo < 10 ? "%.1f" : "%.0f", v), left ? plot.left - 6 : plot.right + 6, y + 7, paint);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        // Without data this stub draws nothing, where the library draws its no-data message
        // instead.
        if (data == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets())
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        if (xMin > xMax) return;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        RectF plot = new RectF(64, top ? 40 : 16, getWidth() - 64, getHeight() - (top ? 40 : 68));
        // The Y range is the plain data minimum and maximum, at least one unit tall; the library
        // pads the axis range by 10 percent at top and bottom by default.
        float lo = axisLeft.getAxisMinimum(yMin), hi = Math.max(yMax, lo + 1);
        float sx = plot.width() / Math.max(1, xMax - xMin), sy = plot.height() / (hi - lo);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            c.drawRect(plot, paint);
        }
        drawYAxis(c, axisLeft, plot, lo, hi, true);
        drawYAxis(c, axisRight, plot, axisRight.getAxisMinimum(yMin), hi, false);
        float axisY = top ? plot.top : plot.bottom;
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(xMin); x <= xMax; x += Math.max(1, (float) Math.ceil((xMax - xMin) / 12))) {
            float px = plot.left + (x - xMin) * sx;
            paint.setColor(0xFFDDDDDD);
            if (xAxis.isDrawGridLinesEnabled()) c.drawLine(px, plot.top, px, plot.bottom, paint);
            paint.setColor(0xFF666666);
            c.drawText(String.format(Locale.US, "%.0f", x), px, top ? axisY - 8 : axisY + 24, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) c.drawLine(plot.left, axisY, plot.right, axisY, paint);
        float phase = animMillis > 0 ? Math.min(1f, (SystemClock.uptimeMillis() - animStart) / (float) animMillis) : 1f;
        if (phase < 1) postInvalidateOnAnimation();
        float xLimit = xMin + (xMax - xMin) * phase, legendX = plot.left;
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            Entry near = null;
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getValues()) {
                if (e.getX() > xLimit) break;
                float px = plot.left + (e.getX() - xMin) * sx, py = plot.bottom - (e.getY() - lo) * sy;
                if (path.isEmpty()) path.moveTo(px, py); else path.lineTo(px, py);
                paint.setColor(set.getCircleColor());
                c.drawCircle(px, py, set.getCircleRadius(), paint);
                if (set.isDrawValuesEnabled()) c.drawText(String.format(Locale.US, "%.1f", e.getY()), px, py - 10, paint);
                if (near == null || Math.abs(px - touchX) < Math.abs(plot.left + (near.getX() - xMin) * sx - touchX)) near = e;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            c.drawPath(path, paint);
            paint.setStrokeWidth(1);
            if (near != null && !Float.isNaN(touchX)) {
                float px = plot.left + (near.getX() - xMin) * sx, py = plot.bottom - (near.getY() - lo) * sy;
                paint.setColor(set.getHighLightColor());
                c.drawLine(px, plot.top, px, plot.bottom, paint);
                c.drawLine(plot.left, py, plot.right, py, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            c.drawRect(legendX, getHeight() - 24, legendX + 14, getHeight() - 10, paint);
            paint.setColor(0xFF333333);
            paint.setTextAlign(Paint.Align.LEFT);
            c.drawText(set.getLabel(), legendX + 20, getHeight() - 10, paint);
            legendX += 40 + paint.measureText(set.getLabel());
        }
    }
}
