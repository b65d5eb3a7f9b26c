/*
 * Either one received task program or a marker that the program was cleared.
 */
package app.task.filter

import com.evrinex.core.program.refactor.model.TaskProgram

sealed class ProgramReceivedState {
    data class Received(val program: TaskProgram) : ProgramReceivedState()
    object ProgramCleared : ProgramReceivedState()
}
