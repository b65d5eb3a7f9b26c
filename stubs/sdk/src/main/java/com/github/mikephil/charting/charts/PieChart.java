// Stand-in for MPAndroidChart's PieChart, which the registry doesn't serve.
// Draws the data set's entries as slices in their colours, clockwise from the top, with the optional hole and the
// translucent ring round it. Description, legend, centre text, entry labels and value text are not drawn, and the
// chart does not react to touch (rotation and tap-highlight are kept as flags only).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private Highlight[] highlighted;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    /**
     * Percent of the chart's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /**
     * Percent of the chart's radius; the ring is drawn only when it is wider than the hole.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    /**
     * Kept only: the stand-in draws no centre text.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /**
     * Kept only: the stand-in draws no entry labels.
     */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /**
     * Highlights the entry at index x of data set dataSetIndex; it is drawn moved out by the data set's selection
     * shift while the data has highlighting enabled.
     */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValues(new Highlight[]{new Highlight(x, dataSetIndex)});
    }

    /**
     * Null or an empty array clears every highlight.
     */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null || data == null || !data.isHighlightEnabled()) {
            return false;
        }
        for (Highlight h : highlighted) {
            if (h.getDataSetIndex() == 0 && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = data.getYValueSum();
        float density = getResources().getDisplayMetrics().density;
        float shift = set.getSelectionShift() * density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - shift;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;

        paint.setStyle(Paint.Style.FILL);
        if (total > 0f) {
            int count = set.getEntryCount();
            // The gap is a chord of sliceSpace dp at the outer edge, turned into an angle.
            float gap = count > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
            float angle = 270f;
            for (int i = 0; i < count; i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
                float drawn = sweep - gap;
                if (drawn > 0f) {
                    float move = 0f;
                    if (isHighlighted(i)) {
                        move = shift;
                    }
                    double middle = Math.toRadians(angle + gap / 2f + drawn / 2f);
                    float dx = (float) Math.cos(middle) * move;
                    float dy = (float) Math.sin(middle) * move;
                    oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                    paint.setColor(set.getColor(i));
                    canvas.drawArc(oval, angle + gap / 2f, drawn, true, paint);
                }
                angle += sweep;
            }
        }

        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(holeColor);
                paint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }
}
