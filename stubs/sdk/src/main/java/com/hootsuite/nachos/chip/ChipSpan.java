// Stand-in for nachos' ChipSpan, which the registry doesn't serve.
// Draws its text inside a rounded grey box in place of the characters it covers.
package com.hootsuite.nachos.chip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class ChipSpan extends ReplacementSpan implements Chip {

    private final CharSequence text;
    private final Object data;
    private final float padding;
    private final float margin;
    private final RectF box = new RectF();

    public ChipSpan(Context context, CharSequence text, Object data) {
        this.text = text;
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        padding = 8 * density;
        margin = 2 * density;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, 0, text.length()) + 2 * padding + 2 * margin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int textColor = paint.getColor();
        Paint.Style style = paint.getStyle();
        float width = paint.measureText(text, 0, text.length()) + 2 * padding;
        box.set(x + margin, top + margin, x + margin + width, bottom - margin);
        paint.setStyle(Paint.Style.FILL);
        // The chip background is always this fixed light grey in this stub, and it draws no icon,
        // unlike the library's ChipSpan, whose background colour and icon can be set.
        paint.setColor(Color.rgb(224, 224, 224));
        float radius = (box.bottom - box.top) / 2f;
        canvas.drawRoundRect(box, radius, radius, paint);
        paint.setColor(textColor);
        paint.setStyle(style);
        canvas.drawText(text, 0, text.length(), x + margin + padding, y, paint);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
