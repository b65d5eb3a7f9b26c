package com.evrinex.core.oppmantodo.model

/**
 * Two entries share a key and differ only in order; EXPIRING_FIRST is the LoadTodoItemsParams
 * default.
 */
enum class TodoSortOrder(val key: String, val order: String) {
    NEWEST_FIRST("order[created_at]", "desc"),
    OLDEST_FIRST("order[created_at]", "asc"),
    EXPIRING_FIRST("order[expired_at]", "desc");
    //The last one is the default for opps man todo.
}
