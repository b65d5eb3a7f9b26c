/*
 * Looks up the location of a named attribute or uniform in a program at construction, through the
 * attrib or uniform factory. GL returns -1 for a name that is not active, and that value goes to
 * Egloo's check in init. That check runs after location is set because initializers execute in
 * declaration order; handle then mirrors location.
 */
package app.render.gl

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo

class GlVariable private constructor(
    program: Int,
    type: VariableType,
    private val name: String
) {

    companion object VariableFactory {

        fun attrib(programHandle: Int, name: String): GlVariable =
            GlVariable(programHandle, VariableType.ATTRIB, name)

        fun uniform(programHandle: Int, name: String): GlVariable =
            GlVariable(programHandle, VariableType.UNIFORM, name)
    }

    val location: Int = when (type) {

        VariableType.ATTRIB -> GLES20.glGetAttribLocation(
            program,
            name
        )

        VariableType.UNIFORM -> GLES20.glGetUniformLocation(
            program,
            name
        )
    }

    private enum class VariableType {
        ATTRIB, UNIFORM
    }

    val handle: Int

    init {
        Egloo.checkGlProgramLocation(location, name)
        handle = location
    }
}
