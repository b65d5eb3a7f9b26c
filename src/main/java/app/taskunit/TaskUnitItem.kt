/*
 * UI state for one task unit: the unit, finish and collapse flags, and form details.
 */
package app.taskunit

import com.evrinex.core.task.refactor.model.TaskUnit

data class TaskUnitItem(
    val taskUnit: TaskUnit,
    val isTaskFinished: Boolean,
    val isCollapsed: Boolean = false,
    val details: List<UnitItem> = emptyList(),
) {
    val id: Long
        get() = taskUnit.id
}
