package app.camera;

import android.hardware.camera2.params.MeteringRectangle;

import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.action.BaseAction;

/**
 * Base of the metering actions run by the camera engine. State and characteristic reads come from
 * cameraview's BaseAction.
 */
public abstract class MeteringController extends BaseAction {

    protected final boolean skipIfPossible;

    protected MeteringController(boolean skipIfPossible) {
        this.skipIfPossible = skipIfPossible;
    }

    /**
     * Applies the white balance region to the capture request held by captureParams.
     */
    protected abstract void applyAwbRegion(ActionHolder captureParams, MeteringRectangle region);
}
