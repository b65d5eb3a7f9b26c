// Stand-in for Android-Image-Cropper's CropImageView, which the registry doesn't serve.
// Shows the image with the crop window over it: the largest window of the set aspect ratio that fits the image,
// outlined as a rectangle or an oval, with the rest dimmed. The window cannot be moved or resized.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Unlike the library's view, no corner marks or guideline grid are drawn and touches are ignored,
 * so the window follows only the image bounds, aspect ratio and shape.
 */
public class CropImageView extends FrameLayout {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public static class CropResult {

        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        /**
         * The uri of the cropped image.
         */
        public Uri getUri() {
            return uri;
        }
    }

    private static final int MAX_SIDE = 2048;

    private final ImageView imageView;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();
    private final Path outside = new Path();
    private CropShape cropShape = CropShape.RECTANGLE;
    private int aspectX;
    private int aspectY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setGuidelinesColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /**
     * Zero for either side leaves the window free of a ratio (it takes the whole image).
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // The library's view throws IllegalArgumentException for a side of zero or less; this stub
        // accepts it.
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        invalidate();
    }

    /**
     * Decodes the image off the main thread, scaled down to at most 2048 pixels a side, and shows it.
     */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext();
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    // The library turns the decoded bitmap by its EXIF orientation; this stub
                    // shows it as stored.
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                // Failure only goes to the log and leaves the view empty, while the library
                // reports the error to its set-image-uri-complete listener.
                Log.w("CropImageView", "cannot load " + uri, e);
            }
            final Bitmap loaded = bitmap;
            post(() -> {
                imageView.setImageBitmap(loaded);
                invalidate();
            });
        }, "CropImageView-load").start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Drawable drawable = imageView.getDrawable();
        RectF image = new RectF(0, 0, getWidth(), getHeight());
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            image.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageView.getImageMatrix().mapRect(image);
            image.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        }
        if (image.width() <= 0 || image.height() <= 0) {
            return;
        }
        window.set(image);
        if (aspectX > 0 && aspectY > 0) {
            float ratio = (float) aspectX / aspectY;
            if (image.width() / image.height() > ratio) {
                float width = image.height() * ratio;
                window.left = image.centerX() - width / 2f;
                window.right = window.left + width;
            } else {
                float height = image.width() / ratio;
                window.top = image.centerY() - height / 2f;
                window.bottom = window.top + height;
            }
        }
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(outside, dimPaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
    }
}
