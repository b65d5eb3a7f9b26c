package com.evrinex.core.oppmantodo.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.model.LoadTodoItemsParams
import com.evrinex.core.oppmantodo.model.TodoListResponse
import com.evrinex.core.oppmantodo.repository.TorveFenToDoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTodoItems(private val repo: TorveFenToDoRepository) {

    /**
     * Loads a page of todos.
     *
     * @param loadTodoItemsParams - query params
     *
     * @return [ExecutionResult] object with list of TodoItem instances or exception if something goes wrong during loading.
     */
    suspend operator fun invoke(
        loadTodoItemsParams: LoadTodoItemsParams
    ): ExecutionResult<TodoListResponse> {
        // Runs the repository call on the IO dispatcher so callers may invoke this from the main
        // thread; they resume on their own context.
        return withContext(Dispatchers.IO) {
            repo.loadTodos(loadTodoItemsParams)
        }
    }

    /**
     * Loads the next page of todos.
     *
     * @param nextUrl - next page url
     *
     * @return [ExecutionResult] object with list of TodoItem instances or exception if something goes wrong during loading.
     */
    suspend operator fun invoke(nextUrl: String): ExecutionResult<TodoListResponse> {
        return withContext(Dispatchers.IO) {
            repo.loadMoreTodos(nextUrl)
        }
    }
}
