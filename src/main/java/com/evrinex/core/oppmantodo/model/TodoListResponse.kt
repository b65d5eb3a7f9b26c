package com.evrinex.core.oppmantodo.model

/**
 * Object with [todoList] list of items and [nextUrl] pagination link for loading next page.
 */
data class TodoListResponse(val todoList: List<TodoItem>, val nextUrl: String? = null)
