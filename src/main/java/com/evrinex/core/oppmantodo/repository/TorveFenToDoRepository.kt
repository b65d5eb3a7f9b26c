package com.evrinex.core.oppmantodo.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.model.ActionTheme
import com.evrinex.core.oppmantodo.model.LoadTodoItemsParams
import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.core.oppmantodo.model.TodoListResponse

/**
 * Repository interface for handling To-Do operations within the app.
 *
 * Each function returns an [ExecutionResult] wrapper.
 *
 * Responsibilities:
 * - Load To-Do items (see [LoadTodoItemsParams])
 * - Load additional To-Do items from a paginated endpoint
 * - Mark To-Do items as completed or declined
 * - Retrieve action themes
 */
interface TorveFenToDoRepository {

    /**
     * Loads To-Do items based on the provided parameters.
     *
     * @param loadTodoItemsParams The parameters of the request.
     * @return An [ExecutionResult] containing a [TodoListResponse].
     */
    suspend fun loadTodos(loadTodoItemsParams: LoadTodoItemsParams): ExecutionResult<TodoListResponse>

    /**
     * Loads more To-Do items from a paginated endpoint.
     *
     * @param nextUrl The URL for the next page of To-Do items.
     * @return An [ExecutionResult] containing a [TodoListResponse].
     */
    suspend fun loadMoreTodos(nextUrl: String): ExecutionResult<TodoListResponse>

    /**
     * Loads details for a specific To-Do item by its identifier.
     *
     * @param id The identifier of the To-Do item to retrieve.
     * @return An [ExecutionResult] containing the [TodoItem] details.
     */
    suspend fun loadTodoItemDetails(id: String): ExecutionResult<TodoItem>

    /**
     * Marks a single To-Do item as completed.
     *
     * @param id The identifier of the [TodoItem] to be completed.
     * @return An [ExecutionResult] with `Unit` on success.
     */
    suspend fun completeTodoItem(id: String): ExecutionResult<Unit>

    /**
     * Marks a single To-Do item as declined.
     *
     * @param id The identifier of the [TodoItem] to be declined.
     * @return An [ExecutionResult] with `Unit` on success.
     */
    suspend fun declineTodoItem(id: String): ExecutionResult<Unit>

    /**
     * Loads all available action themes.
     *
     * @return An [ExecutionResult] containing a list of [ActionTheme]s.
     */
    suspend fun loadActionThemes(): ExecutionResult<List<ActionTheme>>
}
