package app.todo

import com.evrinex.core.oppmantodo.model.ActionTheme

/**
 * A null title or id becomes an empty string; selection defaults to off.
 */
fun ActionTheme.toTodoFilter(
    isSelected: Boolean = false
) = TodoFilter(
    filterTitle = title.orEmpty(),
    id = id.orEmpty(),
    isSelected = isSelected
)
