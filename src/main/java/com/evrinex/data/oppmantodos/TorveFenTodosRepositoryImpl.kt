package com.evrinex.data.oppmantodos

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.model.ActionTheme
import com.evrinex.core.oppmantodo.model.LoadTodoItemsParams
import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.core.oppmantodo.model.TodoListResponse
import com.evrinex.core.oppmantodo.repository.TorveFenToDoRepository
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.call
import com.evrinex.data.oppmantodos.entity.ActionThemeEntity
import com.evrinex.data.oppmantodos.entity.ToDoItemEntity
import com.evrinex.data.oppmantodos.remote.TodosAPI

class TorveFenTodosRepositoryImpl(private val apiService: TodosAPI) : TorveFenToDoRepository {
    override suspend fun loadActionThemes(): ExecutionResult<List<ActionTheme>> {
        // Unwraps the hydra collection so callers get a plain list of themes, kept in the order
        // the response lists them.
        return call { apiService.getActionThemes() }.toResource { hydraEntityCollection: HydraEntityCollection<ActionThemeEntity> ->
            hydraEntityCollection.hydraCollection.map { actionThemeEntity -> actionThemeEntity.toModel() }
        }
    }

    override suspend fun loadTodoItemDetails(id: String): ExecutionResult<TodoItem> {
        return call { apiService.getTodo(id) }.toResource { toDoItemEntity -> toDoItemEntity.toModel() }
    }

    override suspend fun loadTodos(loadTodoItemsParams: LoadTodoItemsParams): ExecutionResult<TodoListResponse> {
        val response = call {
            apiService.getTodos(
                loadTodoItemsParams.status,
                loadTodoItemsParams.actionThemes,
                hashMapOf(loadTodoItemsParams.sortBy.key to loadTodoItemsParams.sortBy.order)
            )
        }
        return parseTodoResponse(response)
    }

    override suspend fun loadMoreTodos(nextUrl: String): ExecutionResult<TodoListResponse> {
        // A later page is fetched by the given URL and parsed exactly like the first page.
        return parseTodoResponse(call { apiService.getMoreTodos(nextUrl) })
    }

    override suspend fun completeTodoItem(id: String): ExecutionResult<Unit> {
        // The empty lambda ignores the response body, so a successful call yields Unit.
        return call { apiService.completeTodo(id) }.toResource {  }
    }

    override suspend fun declineTodoItem(id: String): ExecutionResult<Unit> {
        return call { apiService.declineTodo(id) }.toResource {  }
    }

    private fun parseTodoResponse(response: ApiResult<HydraEntityCollection<ToDoItemEntity>>
    ): ExecutionResult<TodoListResponse> {
        // Each entity is mapped in turn, and nextPage is passed through unchanged for the caller
        // to use.
        return response.toResource { entityCollection ->
            TodoListResponse(
                entityCollection.hydraCollection.map { toDoItemEntity -> toDoItemEntity.toModel() },
                entityCollection.pagination.nextPage
            )
        }
    }
}
