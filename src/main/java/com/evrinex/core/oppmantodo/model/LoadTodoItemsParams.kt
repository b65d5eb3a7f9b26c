package com.evrinex.core.oppmantodo.model

/**
 * Params for loading list of Todos.
 * @property sortBy - defines order of returned items
 * @property actionThemes - optional filter parameter only return todos of provided themes.
 * @property status - filter parameter only return todos with provided status.
 */
data class LoadTodoItemsParams(
    val sortBy: TodoSortOrder = TodoSortOrder.EXPIRING_FIRST,
    val actionThemes: List<String> = emptyList(),
    val status: String)
