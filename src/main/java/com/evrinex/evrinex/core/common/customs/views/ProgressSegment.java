/*
 * A plain mutable holder whose fields are read and written only through their getters and setters,
 * with no checks. A new segment has null rect, paint and caps, zero progress, and all three flags
 * false.
 */
package com.evrinex.evrinex.core.common.customs.views;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One segment of a {@link SegmentedProgressBar}: its bounds, its paint, how many pixels of it are filled, and the
 * round caps of the first and last segments.
 */
public class ProgressSegment {

    /**
     * The setters store the RectF and Paint objects they are given, not copies, so later changes
     * to those objects show through this segment.
     */
    private RectF rect;
    private Paint paint;
    /**
     * Stored as given: nothing here clamps it to the rect's width, so keeping it in range is up to
     * the caller.
     */
    private float progress;
    private RectF leftCap;
    private RectF rightCap;
    /**
     * first, last and single are independent flags; nothing here keeps them consistent, and
     * setting single changes neither first nor last.
     */
    private boolean first;
    private boolean last;
    private boolean single;

    public RectF getRect() {
        return rect;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public RectF getLeftCap() {
        return leftCap;
    }

    public void setLeftCap(RectF leftCap) {
        this.leftCap = leftCap;
    }

    public RectF getRightCap() {
        return rightCap;
    }

    public void setRightCap(RectF rightCap) {
        this.rightCap = rightCap;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }
}
