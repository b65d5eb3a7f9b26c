package app.todo

import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel

sealed class TodoListState {

    object Loading : TodoListState()
    object Refreshing : TodoListState()
    data class Success(val todoItems: List<TodoUIModel>, val scrollToTop: Boolean = false) : TodoListState()
    object Empty : TodoListState()
    /**
     * An error keeps a nullable message and can also carry a list of items.
     */
    data class Error(
        val message: String?,
        val todoItems: List<TodoUIModel>? = null
    ) : TodoListState()
}
