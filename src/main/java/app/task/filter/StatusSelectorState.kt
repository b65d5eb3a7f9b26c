/*
 * Idle, or a request to open the status selector with the given statuses.
 */
package app.task.filter

import com.evrinex.core.task.model.StatusItem

sealed class StatusSelectorState {
    object StatusesIdle : StatusSelectorState()
    data class OpenStatusesSelector(val statuses: List<StatusItem>) : StatusSelectorState()
}
