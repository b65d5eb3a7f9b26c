/*
 * Holds one EGL surface and passes size queries, current-context checks and release on to EglCore.
 */
package app.egl

/**
 * Wraps an EGL surface to handle actions on the surface.
 */
open class EglSurfaceWrapper(private val eglCore: EglCore, private var eglSurface: EglSurface) {

    private var cachedWidth = -1
    private var cachedHeight = -1

    /**
     * While cachedWidth is negative, every call asks EglCore for the width; the same holds for the
     * height below.
     */
    fun getWidth() = if (cachedWidth < 0) {
        eglCore.querySurface(eglSurface, EglSurfaceHelper.widthAttribute())
    } else {
        cachedWidth
    }

    fun getHeight() = if (cachedHeight < 0) {
        eglCore.querySurface(eglSurface, EglSurfaceHelper.heightAttribute())
    } else {
        cachedHeight
    }

    fun isCurrent(): Boolean = eglCore.isCurrent(eglSurface)

    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    /**
     * After release the wrapper holds the no-surface value, so later calls act on that value and
     * not on the freed surface.
     */
    open fun release() {
        eglCore.releaseSurface(eglSurface)
        eglSurface = EglSurfaceHelper.noSurface()

        cachedWidth = -1
        cachedHeight = -1
    }
}
