/*
 * Draws a sine wave across the view as a single stroked path. Attributes read in the constructor
 * set the amplitude, period, color and stroke width, and build the path and paint once. onDraw
 * rebuilds the path from the current measured size and padding before every draw. The setters
 * therefore only update the field (and the paint where it holds the value) and call invalidate.
 */
package com.evrinex.evrinex.core.common.customs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import resources.Styleable;

public class WavyLineView extends View {

    private Path path;
    private Paint paint;
    @ColorInt
    private int color = Color.BLACK;
    /**
     * Distance in pixels from the center line to each peak.
     */
    private int amplitude;
    /**
     * Radians of sine per pixel along x.
     */
    private float period;
    private float strokeWidth = 2f;

    public WavyLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WavyLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void updatePath() {
        path.reset();

        // The wave runs from the left padding to the width minus the right padding, centered
        // between the top and bottom padding. For a 100 px tall view with 20 px padding at top and
        // bottom, the center is (20 + 100 - 20) / 2 = 50.
        float xOrigin = getPaddingLeft();
        float xMax = getMeasuredWidth() - getPaddingRight();
        float yStartEnd = (((float) getPaddingTop() + (float) getMeasuredHeight() - (float) getPaddingBottom()) / 2f);

        path.moveTo(xOrigin, yStartEnd);
        // One line segment per pixel, with the end included, so a 100 px span gives 101 points.
        // Screen y grows downward, so positive sine values dip below the center line.
        for(float x = 0 ; x <= xMax - xOrigin; x++){
            float y = (float) (amplitude * Math.sin(x * period) + yStartEnd);
            path.lineTo(xOrigin + x, y);
        }
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 2 dp at density 2.75 is 5.5,
        // which becomes 6.
        return (int) (dp * scale + 0.5f);
    }

    private void readAttributes(AttributeSet attrs) {
        // Attribute indices: 0 amplitude, 1 period, 2 color, 3 stroke width
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.WavyLineView);
        color = a.getColor(2, Color.BLACK);
        period = a.getFloat(1, 0.034906585F);
        // The default amplitude of 20 is in pixels, not dp.
        amplitude = a.getDimensionPixelOffset(0, 20);
        strokeWidth = a.getDimensionPixelOffset(3, dpToPx(getContext(), 2f));
        // The TypedArray must be recycled once the values are read.
        a.recycle();

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    private int measureDimension(int measureSpec) {
        int result = 0;

        // The fallback size is 50 dp converted to pixels.
        int defaultDimension = dpToPx(getContext(), 50f);
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        // AT_MOST takes the smaller of 50 dp and the spec size; UNSPECIFIED takes 50 dp.
        if (specMode == MeasureSpec.AT_MOST) {

            result = Math.min(defaultDimension, specSize);

        } else if (specMode == MeasureSpec.UNSPECIFIED) {

            result = defaultDimension;

        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updatePath();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super.onMeasure is replaced right away by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    public void setAmplitude(int amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }
    public void setColor(@ColorInt int color) {
        this.color = color;
        // The paint is built only once, in readAttributes, so the color and stroke setters must
        // update it too. Amplitude and period need no such step, because the path is rebuilt in
        // onDraw.
        paint.setColor(color);
        invalidate();
    }
    public void setPeriod(float period) {
        this.period = period;
        invalidate();
    }
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
