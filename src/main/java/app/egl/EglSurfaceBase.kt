package app.egl

/**
 * Wraps an EGL surface to handle actions on the surface.
 */
abstract class EglSurfaceBase(
    eglCore: EglCore,
    eglSurface: EglSurface
) : EglSurfaceWrapper(
    eglCore,
    eglSurface
)
