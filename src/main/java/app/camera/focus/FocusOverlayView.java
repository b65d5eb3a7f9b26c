/*
 * FrameLayout that tracks one marker view per integer key: showMarker replaces the key's view with
 * one from a MarkerViewFactory, and positionMarker moves that view for gesture 1.
 */
package app.camera.focus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class FocusOverlayView extends FrameLayout {

    /**
     * Shared by both methods; Integer keys are boxed, which the lint suppression accepts.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, View> markerViews = new HashMap<>();

    public FocusOverlayView(Context context) {
        super(context);
    }

    public void positionMarker(int gesture, PointF[] points) {
        View view = markerViews.get(gesture);
        if (view == null) {
            return;
        }
        view.clearAnimation();
        switch (gesture) {
            case 1:
                // Center the marker on the first point.
                PointF point = points[0];
                // Integer half-sizes, then truncation toward zero: point (100.7, 50.2) with a
                // 41x30 view gives translation (80, 35).
                float x = (int) (point.x - view.getWidth() / 2);
                float y = (int) (point.y - view.getHeight() / 2);
                view.setTranslationX(x);
                view.setTranslationY(y);
                break;
        }
    }

    public void showMarker(int key, MarkerViewFactory factory) {
        View marker = markerViews.get(key);
        if (marker != null) {
            removeView(marker);
        }
        // A null factory only removes the old view.
        if (factory == null) {
            return;
        }
        marker = factory.createMarkerView(getContext(), this);
        if (marker != null) {
            markerViews.put(key, marker);
            addView(marker);
        }
    }
}
