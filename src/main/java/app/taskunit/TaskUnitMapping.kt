/*
 * Builds an expanded TaskUnitItem; details are editable only if neither task nor unit is finished.
 */
package app.taskunit

import com.evrinex.core.task.refactor.model.TaskUnit

fun TaskUnit.toTaskUnitItem(isFinished: Boolean) = TaskUnitItem(
    this,
    isFinished,
    false,
    unitConfig?.let {
        it.toItems(
            !isFinished && !isCompleted,
            if (isCompleted || !lastIsCompleted) unitsResults.firstOrNull() else null
        )
    } ?: emptyList()
)
