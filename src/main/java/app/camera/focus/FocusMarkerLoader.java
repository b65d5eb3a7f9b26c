/*
 * Loads a FocusListener by reflection from a class name stored in a view attribute.
 */
package app.camera.focus;

import android.content.res.TypedArray;

import resources.CameraViewAttrs;

public class FocusMarkerLoader {
    private FocusListener listener = null;

    public FocusMarkerLoader(TypedArray values) {
        String focusMarkerClass = values.getString(CameraViewAttrs.CameraView_cameraAutoFocusMarker);
        if (focusMarkerClass != null) {
            // Instantiate the marker class named in the attribute; any failure leaves no marker.
            try {
                // Needs a public no-argument constructor; a class that does not implement
                // FocusListener fails the cast and is caught too.
                Class<?> clazz = Class.forName(focusMarkerClass);
                listener = (FocusListener) clazz.newInstance();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Null when the attribute is absent or loading failed.
     */
    public FocusListener getListener() {
        return listener;
    }

}
