/*
 * Result of loading user tasks: the received list, an idle state, or an error carrying a message.
 */
package app.task.filter

import com.evrinex.core.task.refactor.model.UserTask

sealed class TaskLoadState {
    data class Received(val items: List<UserTask>) : TaskLoadState()
    object TaskIdle : TaskLoadState()
    data class Error(val message: String) : TaskLoadState()
}
