/*
 * Creates a window surface from a SurfaceTexture through EglCore and frees it on release.
 */
package app.egl

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * Wraps an EGL surface to handle actions on the surface.
 */
open class SurfaceTextureEglSurface(
    eglCore: EglCore,
    surfaceTexture: SurfaceTexture
) : BaseEglSurface(
    eglCore,
    eglCore.createWindowSurface(surfaceTexture)
) {

    private var surface: Surface? = null
    private var ownsSurface = false

    override fun release() {
        super.release()
        // The Android Surface is released only when ownsSurface is true, and only after the EGL
        // surface.
        if (ownsSurface) {
            surface?.release()
            surface = null
        }
    }
}
