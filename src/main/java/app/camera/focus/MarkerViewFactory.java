/*
 * Builds a marker view for a container; FocusOverlayView adds what it returns.
 */
package app.camera.focus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MarkerViewFactory {

    View createMarkerView(Context context, ViewGroup container);

}
