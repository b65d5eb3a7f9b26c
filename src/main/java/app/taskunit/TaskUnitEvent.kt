/*
 * User interactions on a task unit card, each carrying its TaskUnitItem through the overridden
 * property, so a handler can read the item from any event; OnUnitDetailsEvent also wraps a
 * FormEvent from the unit's form.
 */
package app.taskunit

sealed class TaskUnitEvent(
    open val taskUnitItem: TaskUnitItem,
) {
    data class OnHeaderClick(override val taskUnitItem: TaskUnitItem) :
        TaskUnitEvent(taskUnitItem)

    data class OnPreviousCompletionsClick(override val taskUnitItem: TaskUnitItem) :
        TaskUnitEvent(taskUnitItem)

    data class OnActionClick(
        override val taskUnitItem: TaskUnitItem,
    ) : TaskUnitEvent(taskUnitItem)

    data class OnRestartScormClick(override val taskUnitItem: TaskUnitItem) :
        TaskUnitEvent(taskUnitItem)

    data class OnUnitDetailsEvent(
        override val taskUnitItem: TaskUnitItem,
        val detailsEvent: FormEvent,
    ) : TaskUnitEvent(taskUnitItem)
}
