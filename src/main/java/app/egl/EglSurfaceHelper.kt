package app.egl

import android.opengl.EGL14

/**
 * The EGL14 values the surface wrappers query and reset to.
 */
object EglSurfaceHelper {

    fun widthAttribute(): Int = EGL14.EGL_WIDTH

    fun heightAttribute(): Int = EGL14.EGL_HEIGHT

    fun noSurface(): EglSurface = EGL14.EGL_NO_SURFACE
}
