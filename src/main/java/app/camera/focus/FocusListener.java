/*
 * Callback contract for auto-focus results and touch focus that can also build marker views.
 */
package app.camera.focus;

import android.graphics.PointF;

public interface FocusListener extends MarkerViewFactory {

    void onAutoFocus(FocusTrigger trigger, boolean success, PointF focusPoint);

    void onTouchFocus(FocusTrigger trigger, PointF focusPoint);

}
