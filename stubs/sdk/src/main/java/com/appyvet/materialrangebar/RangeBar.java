// Stand-in for materialrangebar (com.appyvet:materialrangebar), which the registry doesn't serve.
// A horizontal bar of ticks from tickStart to tickEnd, tickInterval apart, with a left and a right pin on ticks.
// Dragging moves the nearer pin from tick to tick; the listener hears each move and the start and end of a touch.
// New ticks put the pins at both ends; setSeekPinByValue moves the right pin.
// No XML attributes are read: callers set the ticks and colours with the setters.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float tickStart = 0f;
    private float tickEnd = 5f;
    private float tickInterval = 1f;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    private int barColor = Color.LTGRAY;
    private int connectingLineColor = Color.DKGRAY;
    private int pinColor = Color.DKGRAY;
    private int tickDefaultColor = Color.GRAY;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        onTicksChanged();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        onTicksChanged();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        onTicksChanged();
    }

    /**
     * Moves the right pin to the tick nearest to value; a value outside the ticks is ignored.
     */
    public void setSeekPinByValue(float value) {
        // Here a value outside the ticks is dropped silently. In materialrangebar, a value beyond
        // the bar's range throws IllegalArgumentException instead.
        if (value < Math.min(tickStart, tickEnd) || value > Math.max(tickStart, tickEnd)) {
            return;
        }
        int index = tickInterval == 0f ? 0 : Math.round((value - tickStart) / tickInterval);
        movePins(Math.min(leftIndex, index), index);
    }

    public String getLeftPinValue() {
        return valueAt(leftIndex);
    }

    public String getRightPinValue() {
        return valueAt(rightIndex);
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }

    public void setConnectingLineColor(int color) {
        connectingLineColor = color;
        invalidate();
    }

    public void setPinColor(int color) {
        pinColor = color;
        invalidate();
    }

    public void setTickDefaultColor(int color) {
        tickDefaultColor = color;
        invalidate();
    }

    private int tickCount() {
        // A bad range (zero or negative interval, or end before start) collapses to a single tick
        // in this stub. Materialrangebar's tick setters instead throw IllegalArgumentException
        // when fewer than two ticks would result, so such input never reaches drawing or dragging
        // there.
        if (tickInterval <= 0f || tickEnd < tickStart) {
            return 1;
        }
        return (int) Math.floor((tickEnd - tickStart) / tickInterval + 1e-4f) + 1;
    }

    /**
     * New ticks put the pins at both ends.
     */
    private void onTicksChanged() {
        leftIndex = 0;
        rightIndex = tickCount() - 1;
        invalidate();
    }

    /**
     * Whole values read without a fraction ("4", not "4.0").
     */
    private String valueAt(int index) {
        float value = tickStart + index * tickInterval;
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    private void movePins(int left, int right) {
        int last = tickCount() - 1;
        left = Math.max(0, Math.min(left, last));
        right = Math.max(left, Math.min(right, last));
        if (left == leftIndex && right == rightIndex) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private float barLeft() {
        return getPaddingLeft() + 16 * density;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - 16 * density;
    }

    private float xOf(int index) {
        int last = tickCount() - 1;
        return last == 0 ? barLeft() : barLeft() + (barRight() - barLeft()) * index / last;
    }

    private int indexAt(float x) {
        int last = tickCount() - 1;
        float width = barRight() - barLeft();
        if (last == 0 || width <= 0f) {
            return 0;
        }
        return Math.max(0, Math.min(last, Math.round((x - barLeft()) / width * last)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (64 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.7f;
        paint.setStrokeWidth(2 * density);
        paint.setColor(barColor);
        canvas.drawLine(barLeft(), y, barRight(), y, paint);
        paint.setColor(tickDefaultColor);
        for (int i = 0; i < tickCount(); i++) {
            canvas.drawCircle(xOf(i), y, 2 * density, paint);
        }
        paint.setStrokeWidth(4 * density);
        paint.setColor(connectingLineColor);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint);
        paint.setColor(pinColor);
        canvas.drawCircle(xOf(leftIndex), y, 8 * density, paint);
        canvas.drawCircle(xOf(rightIndex), y, 8 * density, paint);
        canvas.drawText(getLeftPinValue(), xOf(leftIndex), y - 14 * density, paint);
        if (rightIndex != leftIndex) {
            canvas.drawText(getRightPinValue(), xOf(rightIndex), y - 14 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer pin is dragged; on a tie the right pin goes right and the left pin goes left.
                float toLeft = Math.abs(event.getX() - xOf(leftIndex));
                float toRight = Math.abs(event.getX() - xOf(rightIndex));
                draggingLeft = toLeft < toRight || (toLeft == toRight && index < leftIndex);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                dragTo(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragTo(index);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onTouchEnded(this);
                }
                return true;
            default:
                return false;
        }
    }

    private void dragTo(int index) {
        if (draggingLeft) {
            movePins(Math.min(index, rightIndex), rightIndex);
        } else {
            movePins(leftIndex, Math.max(index, leftIndex));
        }
    }
}
