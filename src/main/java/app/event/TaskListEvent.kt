package app.event

import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserRalteRen
import com.evrinex.core.task.refactor.model.UserTask

/**
 * What a tap in the grouped task list asks for.
 */
sealed class TaskListEvent {
    data class TaskClick(
        val task: UserTask,
        val position: Int,
        val programId: Long?,
    ) : TaskListEvent()

    data class ToggleExpanded(val group: UserRalteRen) : TaskListEvent()

    data class OpenProgramScreen(val program: TaskProgram) : TaskListEvent()

    /**
     * A null program asks for the history of every program.
     */
    data class OpenTaskHistory(val program: TaskProgram? = null) : TaskListEvent()
}
