/*
 * Sealed set of task filter states: idle, a chosen list of programs, tags or status items (two
 * cases hold StatusItem lists), or the hide-archived flag.
 */
package app.task.filter

import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem

sealed class FilterState {
    object FilterIdle : FilterState()
    data class CheckedPrograms(val items: List<TaskProgram>) : FilterState()
    data class CheckedTags(val items: List<Tag>) : FilterState()
    data class CheckedStatusItems(val items: List<StatusItem>) : FilterState()
    data class CheckedStatuses(val items: List<StatusItem>) : FilterState()
    data class HideArchived(val hideArchived: Boolean) : FilterState()
}
