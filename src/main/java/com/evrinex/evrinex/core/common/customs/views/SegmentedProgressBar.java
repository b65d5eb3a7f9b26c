/*
 * Draws a horizontal bar split into equal-width segments, one per color, each showing a percent
 * fill over a faded copy of its own color. setColors and setProgresses must supply the data before
 * layout. onLayout then rebuilds every ProgressSegment from the measured size, and onDraw paints
 * each segment's background and, if it has progress, its fill. Each segment owns one Paint whose
 * alpha is switched between the background and fill passes. The first and last segments get
 * half-round caps on their outer ends, and a lone segment is drawn as a pill. A segment whose fill
 * equals its width also gets a done icon centered on it.
 */
package com.evrinex.evrinex.core.common.customs.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.yanbal.android.maya.pe.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Custom Segmented progress bar implementation. Which consists of segment
 * with a progress {@link ProgressSegment}
 **/
public class SegmentedProgressBar extends View {

    /**
     * Rebuilt by createSegments on each layout and null until the first one, so onDraw depends on
     * layout having run.
     */
    private ArrayList<ProgressSegment> segments;
    /**
     * Set only by setColors, from the length of the colors array; progresses must hold at least
     * this many entries.
     */
    private int segmentCount;
    private int[] colors;
    /**
     * Fraction of the measured width given to each segment, 1 / segmentCount; for 4 colors it is
     * 0.25.
     */
    private float segmentRatio;
    /**
     * Treated as percentages: an entry of 100 fills its segment, and 50 fills half of it.
     */
    private float[] progresses;
    /**
     * Only chooses which done icon is drawn; segments still fill from left to right.
     */
    private boolean rtl;

    /**
     * Constructor
     *
     * @param context An android context
     * @param attrs   A set view attributes
     **/
    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drawing backgrounds
     *
     * @param canvas  A canvas to draw inside
     * @param segment A segment to get progress attribute
     **/
    private void drawBackground(Canvas canvas, ProgressSegment segment) {

        // About 30 percent opacity (77 of 255) for the unfilled track. drawProgress sets the same
        // paint back to 255, so the background has to be drawn first on each pass.
        segment.getPaint().setAlpha(77);

        /* Current segment is first */
        if (segment.isFirst()) {

            // The left cap is a square as tall as the bar, so half its width is the arc radius.
            // With a 50 px tall bar the radius is 25, and the rectangle starts 25 px in, where the
            // half circle ends.
            float radius = (segment.getLeftCap().width()) / 2f;
            // Sweeping 180 degrees from 90 draws the left half of the circle, which forms the
            // rounded outer end.
            canvas.drawArc(segment.getLeftCap(), 90f, 180f, true, segment.getPaint());

            canvas.drawRect(
                    segment.getRect().left + radius,
                    segment.getRect().top, segment.getRect().right,
                    segment.getRect().bottom, segment.getPaint());

        } else if (segment.isLast()) {

            // Mirror of the first case: the arc from 270 covers the right half, and the rectangle
            // stops one radius before the right edge.
            float radius = segment.getRightCap().width() / 2f;
            canvas.drawArc(
                    segment.getRightCap(),
                    270f, 180f, true, segment.getPaint());

            canvas.drawRect(segment.getRect().left, segment.getRect().top,
                    segment.getRect().right - radius,
                    segment.getRect().bottom, segment.getPaint());

        } else if (segment.isSingle()) {

            // Pill shape: the corner radius is half the height. This branch only runs for a lone
            // segment, since createSegments sets no first or last flag when there is one segment.
            canvas.drawRoundRect(segment.getRect(),
                    segment.getRect().height() / 2f,
                    segment.getRect().height() / 2f,
                    segment.getPaint());
        } else {

            // Middle segments have no caps and are drawn as plain rectangles.
            canvas.drawRect(segment.getRect(), segment.getPaint());
        }
    }

    /**
     * Drawing progress
     *
     * @param canvas  A canvas to draw inside
     * @param segment A segment to get progress attribute
     **/
    private void drawProgress(Canvas canvas, ProgressSegment segment) {
        // Full opacity for the fill, on the same paint that drawBackground has just faded.
        segment.getPaint().setAlpha(255);

        // Already a pixel width, worked out in createSegments, not a percent.
        float progress = segment.getProgress();
        float segmentWidth = segment.getRect().width();

        if (segment.isFirst()) {
            float radius = (segment.getLeftCap().width()) / 2f;
            // Once the fill is wider than the cap radius, the whole left half circle is drawn plus
            // a rectangle from the cap edge to the fill end. For example, radius 25 and progress
            // 180 give the arc plus a rectangle from 25 to 180.
            if (progress > radius) {
                canvas.drawArc(
                        segment.getLeftCap(), 90f, 180f,
                        true, segment.getPaint());

                canvas.drawRect(
                        segment.getRect().left + radius,
                        segment.getRect().top,
                        segment.getRect().left + progress,
                        segment.getRect().bottom, segment.getPaint());

            } else {
                // A fill inside the cap is drawn as a chord of the cap circle, centered on its
                // leftmost point at 180 degrees. The sweep is progress over segment width times
                // 180, doubled to spread both ways. With progress 18 in a 360 px segment the sweep
                // is 9, so the arc runs from 171 to 189 degrees.
                float sweepAngle = progress / segmentWidth * 180f;
                canvas.drawArc(
                        segment.getLeftCap(), 180f - sweepAngle,
                        sweepAngle * 2f, false, segment.getPaint());
            }
        } else if (segment.isLast()) {
            float radius = segment.getRightCap().width() / 2f;
            // Until the fill reaches the start of the right cap, it is a plain rectangle.
            if (progress < (segmentWidth - radius)) {
                canvas.drawRect(segment.getRect().left,
                        segment.getRect().top,
                        segment.getRect().left + progress,
                        segment.getRect().bottom, segment.getPaint());
            } else {
                canvas.drawRect(segment.getRect().left,
                        segment.getRect().top,
                        segment.getRect().right - radius,
                        segment.getRect().bottom, segment.getPaint());
                // The right cap's right edge is moved in place to the fill end, so the arc's
                // bounding box ends where the fill ends. The change stays in the segment until the
                // next layout rebuilds it.
                segment.getRightCap().set(segment.getRightCap().left,
                        segment.getRightCap().top,
                        segment.getRect().left + progress,
                        segment.getRightCap().bottom);
                canvas.drawArc(
                        segment.getRightCap(), 270f, 180f,
                        false, segment.getPaint());

            }
        } else if (segment.isSingle()) {
            // The segment's own rect is shrunk in place to the fill width before the pill is
            // drawn, and it stays shrunk until createSegments runs on the next layout.
            segment.getRect().set(
                    segment.getRect().left,
                    segment.getRect().top,
                    segment.getRect().left + segment.getProgress(),
                    segment.getRect().bottom);
            canvas.drawRoundRect(
                    segment.getRect(), segment.getRect().height() / 2f,
                    segment.getRect().height() / 2f, segment.getPaint());
        } else {

            canvas.drawRect(
                    segment.getRect().left, segment.getRect().top,
                    segment.getRect().left + progress,
                    segment.getRect().bottom, segment.getPaint());
        }

        // The icon is drawn only when the stored pixel progress exactly equals the segment width.
        if (progress == segmentWidth) {

            Drawable doneIcon;
            if (rtl) {
                doneIcon = ContextCompat.getDrawable(getContext(), R.drawable.rotated_done_icon);
            } else {
                doneIcon = ContextCompat.getDrawable(getContext(), R.drawable.done_s);
            }


            if (doneIcon != null) {
                // mutate gives this drawable its own state, so the white color filter does not
                // carry over to other uses of the same resource.
                doneIcon.mutate();
                doneIcon.setAutoMirrored(true);
                doneIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                int l = (int) segment.getRect().left;
                int r = (int) segment.getRect().right;
                int b = (int) segment.getRect().bottom;

                // Halving each edge and adding the halves gives the midpoint; integer division
                // drops any odd half pixel. A segment from 360 to 720 that is 50 px tall gives
                // centerX 180 + 360 = 540 and a vertical center of 25, since the rect top is 0.
                l = l / 2;
                r = r / 2;
                b = b / 2;

                int centerX = l + r;
                // A fixed 40 px square around that center, for example 520,5 to 560,45 with the
                // numbers above.
                doneIcon.setBounds(
                        centerX - 20,
                        b - 20, centerX + 20,
                        b + 20);

                doneIcon.draw(canvas);
            }
        }
    }

    /**
     * Create segments
     **/
    private void createSegments() {

        // With a measured width of 1080 and 3 colors, each segment is 360 px wide, and every
        // segment spans the full measured height.
        float segmentWidth = getMeasuredWidth() * segmentRatio;
        float segmentHeight = getMeasuredHeight();

        segments = new ArrayList<>();

        // One segment per color; an empty colors array leaves the list empty, so nothing is drawn.
        for (int i = 0; i < segmentCount; i++) {

            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);

            final float left = i * segmentWidth;
            final float right = left + segmentWidth;

            RectF rect = new RectF(left, 0f, right, segmentHeight);

            ProgressSegment segment = new ProgressSegment();
            segment.setRect(rect);

            // The caps are squares with the bar height as their side, so the drawn cap radius is
            // half the height.
            float radius = rect.bottom;
            float progress = progresses[i];
            // Converts the percent to pixels: 50 percent of a 360 px segment is 180.
            float width = ((rect.width() * progress) / 100f);
            segment.setProgress(width);

            // With two or more segments, only the two ends get flags and caps; a lone segment gets
            // only the single flag.
            if (segmentCount > 1) {
                if (i == 0) {
                    segment.setFirst(true);
                    setLeftRoundCap(segment, radius);
                }
                if (i == (segmentCount - 1)) {
                    segment.setLast(true);
                    setRightRoundCap(rect, segment, radius);
                }
            } else {
                segment.setSingle(true);
            }

            segment.setPaint(paint);
            segments.add(segment);
        }
    }

    /**
     * Creating round cap to left segment
     *
     * @param segment A segment to get progress attribute
     * @param radius  radius for circle
     **/
    private void setLeftRoundCap(ProgressSegment segment, float radius) {
        // Square of side radius at the bar's top-left corner.
        segment.setLeftCap(new RectF(0f, 0f, radius, radius));
    }

    /**
     * Creating round cap to right segment
     *
     * @param rect    A rectangle to get measured dimensions
     * @param segment A segment to get progress attribute
     * @param radius  radius for circle
     **/
    private void setRightRoundCap(RectF rect, ProgressSegment segment, float radius) {
        // Square of side radius ending at the segment's right edge; for a last segment ending at
        // 1080 with height 50 it spans 1030 to 1080.
        segment.setRightCap(
                new RectF(rect.right - radius, 0f,
                        rect.right, radius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ProgressSegment segment : segments) {
            // Both branches draw the background; only segments with zero progress skip the fill.
            if (segment.getProgress() == 0) {
                drawBackground(canvas, segment);
            } else {
                drawBackground(canvas, segment);
                drawProgress(canvas, segment);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Segments depend on the measured size, so they are rebuilt after every layout. The
        // setters do not request layout, so new data shows only after another layout pass.
        createSegments();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(1080, widthSize);
        } else {
            //Be whatever you want
            width = 1080;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(50, heightSize);
        } else {
            //Be whatever you want
            height = 50;
        }

        // Without an exact size the bar falls back to 1080 by 50 px, reduced to any AT_MOST limit.
        setMeasuredDimension(width, height);

    }

    /**
     * Set colors for each segment
     *
     * @param colors a set of colors
     **/
    public void setColors(@ColorInt int[] colors) {
        // The copy keeps later changes to the caller's array out of the view; segmentCount and
        // segmentRatio follow the new length.
        this.colors = Arrays.copyOf(colors, colors.length);
        segmentCount = colors.length;
        segmentRatio = 1f / segmentCount;
    }

    /**
     * Set progresses for each segment
     *
     * @param progresses a set of progresses
     **/
    public void setProgresses(float[] progresses) {
        // Must be at least as long as colors, since createSegments reads one entry per color by
        // index.
        this.progresses = Arrays.copyOf(progresses, progresses.length);
    }

    /**
     * Set if current layout is RTL (Right-To-Left) or not
     *
     * @param rtl whether the layout is right-to-left
     **/
    public void setRTL(boolean rtl) {
        this.rtl = rtl;
    }

}
