package app.egl

import android.opengl.EGLSurface

/**
 * The EGL surface handle that EglCore creates and the wrappers hold.
 */
typealias EglSurface = EGLSurface
