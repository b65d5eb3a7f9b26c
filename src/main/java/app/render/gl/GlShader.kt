/*
 * Holds one GL shader object. The secondary constructor compiles source, while the primary one
 * wraps an existing id. compile creates the shader, checks for GL errors, uploads and compiles the
 * source, and checks the status. delete frees the shader; like compile, it needs a current GL
 * context.
 */
package app.render.gl

import android.opengl.GLES20
import android.opengl.GLES20.GL_COMPILE_STATUS
import com.otaliastudios.opengl.core.Egloo

class GlShader(
    private val type: Int,
    val shaderId: Int
) {

    private companion object ShaderFactory {

        private fun compile(type: Int, source: String): Int {
            val handle = GLES20.glCreateShader(type)
            val status = IntArray(1)
            val shader = handle
            Egloo.checkGlError("glCreateShader type=$type")
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            GLES20.glGetShaderiv(shader, GL_COMPILE_STATUS, status, 0)
            // A zero status means compilation failed, so the shader is deleted before throwing and
            // no handle is left to release.
            if (status[0] == 0) {
                val errorMsg = GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)

                throw RuntimeException("Could not compile shader $type: '$errorMsg' source: $source")
            }

            return shader
        }
    }

    constructor(
        type: Int,
        source: String
    ) : this(
        type,
        compile(type, source)
    )

    fun delete() {
        GLES20.glDeleteShader(shaderId)
    }
}
