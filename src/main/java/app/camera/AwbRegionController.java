package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import capture.CaptureParams;
import logging.Log;

public class AwbRegionController extends MeteringController {

    private static final Log logger = Log.create(AwbRegionController.class.getSimpleName());

    public AwbRegionController() {
        super(true);
    }

    @Override
    protected void applyAwbRegion(CaptureParams captureParams, MeteringRectangle region) {
        logger.log("onStarted:", "with area:", region);
        // Number of AWB regions the device accepts; 0 means none
        int maxDist = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0).intValue();
        // A null region or a device reporting no AWB regions skips the request, but the state is
        // still set below either way.
        if (region != null && maxDist > 0) {
            // Sends one region only, even when the device accepts more.
            captureParams.getRequestBuilder(this).set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[] {region});
            captureParams.applyRequest(this);
        }
        setState(Integer.MAX_VALUE);
    }
}
