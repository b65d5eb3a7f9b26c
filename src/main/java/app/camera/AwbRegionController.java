/*
 * Sets a single auto-white-balance metering rectangle on the capture request held by the action
 * holder, but only when the device reports AWB region support, then sets the controller state.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.engine.action.ActionHolder;

public class AwbRegionController extends MeteringController {

    private static final CameraLogger logger = CameraLogger.create(AwbRegionController.class.getSimpleName());

    public AwbRegionController() {
        super(true);
    }

    @Override
    protected void applyAwbRegion(ActionHolder captureParams, MeteringRectangle region) {
        logger.i("onStarted:", "with area:", region);
        // Number of AWB regions the device accepts; 0 means none
        int maxDist = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0).intValue();
        // With maxDist at 0 or a null region, the builder is left untouched, but the state below
        // still changes.
        if (region != null && maxDist > 0) {
            // The request key takes an array, so the one region is wrapped in a single-element
            // array.
            captureParams.getBuilder(this).set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[] {region});
            captureParams.applyBuilder(this);
        }
        setState(Integer.MAX_VALUE);
    }
}
