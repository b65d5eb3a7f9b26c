package app.egl

/**
 * Wraps an EGL surface to handle actions on the surface.
 */
abstract class BaseEglSurface(
    eglCore: EglCore,
    eglSurface: EglSurface
) : EglSurfaceBase(
    eglCore,
    eglSurface
)
