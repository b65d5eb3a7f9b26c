/*
 * Result of loading task programs: the loaded list, an idle state, or an error message.
 */
package app.task.filter

import com.evrinex.core.program.refactor.model.TaskProgram

sealed class ProgramLoadState {
    data class Completed(val items: List<TaskProgram>) : ProgramLoadState()
    object ProgramIdle : ProgramLoadState()
    data class Error(val message: String) : ProgramLoadState()
}
