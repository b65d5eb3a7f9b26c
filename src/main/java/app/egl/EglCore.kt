/*
 * Wraps an EGL display, config and context so callers can create window surfaces, make one
 * current, query its attributes and destroy it. Each call passes the stored handles to EGL14, and
 * createWindowSurface and makeCurrent throw RuntimeException on failure.
 */
package app.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay

/**
 * Holds the EGL display, config and context that surfaces are created on and made current with.
 */
class EglCore(
    private val display: EGLDisplay,
    private val config: EGLConfig,
    private val context: EGLContext
) {

    /**
     * surface is a Surface, SurfaceTexture or SurfaceHolder, as EGL14 accepts.
     */
    fun createWindowSurface(surface: Any): EglSurface {
        // The attribute list holds only EGL_NONE, so no extra surface attributes are requested.
        val eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        checkError("eglCreateWindowSurface")
        return eglSurface ?: throw RuntimeException("eglCreateWindowSurface returned null")
    }

    fun querySurface(eglSurface: EglSurface, what: Int): Int {
        val value = IntArray(1)
        EGL14.eglQuerySurface(display, eglSurface, what, value, 0)
        return value[0]
    }

    /**
     * True only when both this core's context and the given surface are current as the draw
     * surface on the calling thread.
     */
    fun isCurrent(eglSurface: EglSurface): Boolean =
        context == EGL14.eglGetCurrentContext() && eglSurface == EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)

    fun makeCurrent(eglSurface: EglSurface) {
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    fun releaseSurface(eglSurface: EglSurface) {
        EGL14.eglDestroySurface(display, eglSurface)
    }

    private fun checkError(operation: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            throw RuntimeException("$operation: EGL error 0x${Integer.toHexString(error)}")
        }
    }
}
