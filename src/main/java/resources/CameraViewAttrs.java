package resources;

/**
 * Indices into the CameraView library's styleable, copied from R.styleable.
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * its fields are static final, so these are compile-time constants too.
 */
public final class CameraViewAttrs {
    public static final int CameraView_cameraAutoFocusMarker = R.styleable.CameraView_cameraAutoFocusMarker;
}
