package app.todolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toolbar.SingleEventLiveData
import app.todo.ThemeState
import app.todo.TodoFilter
import app.todo.TodoListState
import app.todo.toTodoFilter
import app.todo.toTodoUIModel
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.interactor.LoadActionThemes
import com.evrinex.core.oppmantodo.interactor.LoadTodoItems
import com.evrinex.core.oppmantodo.model.LoadTodoItemsParams
import com.evrinex.core.oppmantodo.model.TodoListResponse
import com.evrinex.core.oppmantodo.model.TodoSortOrder
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TodoListViewModel(
    private val loadTodoItems: LoadTodoItems,
    private val loadActionThemes: LoadActionThemes,
) : ViewModel() {
    /**
     * URL of the next page. It is null when no page is pending or a fetch of it is under way, and
     * in both cases loadMoreTodos does nothing.
     */
    private var nextUrl: String? = null

    /**
     * Tracks only first-page loads, and refreshTodos reads it to skip calls while one is running.
     */
    private var loadJob: Job? = null
    private val mutableTodoState = SingleEventLiveData<TodoListState>()
    val todoState: LiveData<TodoListState> = mutableTodoState

    private val mutableFilterState = SingleEventLiveData<ThemeState>()
    val filterState: LiveData<ThemeState> = mutableFilterState

    /**
     * Shared by both load paths: loadTodos clears it and toUiModels appends to it.
     */
    private val todos = mutableListOf<TodoUIModel>()

    private var todoParams: LoadTodoItemsParams =
        LoadTodoItemsParams(status = "new")

    private var themes = listOf<TodoFilter>()

    /**
     * Runs before the next page is fetched, so the loader item does not end up in the middle of
     * the list.
     */
    private fun removeTrailingLoader() {
        if (todos.lastOrNull() == TodoUIModel.loader) {
            todos.removeLast()
        }
    }

    private fun updateParams(params: LoadTodoItemsParams) {
        // Equal params skip the reload unless the last state was an error, so choosing the same
        // sort again after a failure retries.
        if (todoParams != params || todoState.value is TodoListState.Error) {
            todoParams = params
            loadTodos(false)
        }
    }

    private fun toUiModels(result: TodoListResponse): List<TodoUIModel> {
        val newTodos = result.todoList
        // Appends to the shared list and replaces nextUrl before returning a copy, so observers
        // never hold the list that later pages mutate.
        todos.addAll(newTodos.map { it.toTodoUIModel() })
        nextUrl = result.nextUrl

        // A trailing loader item marks that another page can be fetched
        if (todos.isNotEmpty() && nextUrl.isNullOrBlank().not()) {
            todos.add(TodoUIModel.loader)
        }

        return todos.toList()
    }

    fun selectThemes(selectedThemeIds: List<String>) {
        val selected = mutableListOf<TodoFilter>()
        themes.forEach { filter ->
            filter.isSelected = selectedThemeIds.contains(filter.id)
            if (filter.isSelected) {
                selected.add(filter)
            }
        }

        mutableFilterState.postValue(ThemeState.ThemesChecked(selected))
        updateParams(todoParams.copy(actionThemes = selectedThemeIds))
    }

    fun sortTodos(sortOption: TodoSortOrder) {
        updateParams(todoParams.copy(sortBy = sortOption))
    }

    fun refreshTodos() {
        // Skips the call while a first-page load is still active.
        if (loadJob == null || loadJob?.isActive == false) {
            if (filterState.value == null) {
                loadThemes()
            }
            // Shows full Loading only when no theme is selected and nothing is shown yet;
            // otherwise Refreshing keeps the current list on screen.
            loadTodos(todoParams.actionThemes.isEmpty() && todos.isEmpty())
        }
    }

    fun loadMoreTodos() {
        nextUrl?.let { next ->
            viewModelScope.launch {
                removeTrailingLoader()
                // Clearing nextUrl before the request stops repeated calls from fetching the same
                // page twice. After a failure it stays null, so no further pages load.
                nextUrl = null

                // Errors carry the list loaded so far, so the screen can keep showing it.
                mutableTodoState.value = when (val result = loadTodoItems(next)) {
                    is ExecutionResult.Success -> TodoListState.Success(toUiModels(result.data))
                    is ExecutionResult.ApiError -> TodoListState.Error(
                        result.modifiedResponse,
                        todos.toList()
                    )
                    is ExecutionResult.NetworkError -> TodoListState.Error(
                        result.errorMessage,
                        todos.toList()
                    )
                }
            }
        }
    }

    fun loadThemes() {
        viewModelScope.launch {
            // Error results leave filterState without a value, so the next refreshTodos asks for
            // themes again.
            when (val result = loadActionThemes()) {
                is ExecutionResult.Success -> {
                    result.data?.let { themes ->
                        val currentThemes = mutableListOf<TodoFilter>()
                        themes.forEach {
                            currentThemes.add(it.toTodoFilter())
                        }

                        this@TodoListViewModel.themes = currentThemes

                        mutableFilterState.value = (ThemeState.InitialState(this@TodoListViewModel.themes))
                    }
                }
                is ExecutionResult.ApiError -> {
                }
                is ExecutionResult.NetworkError -> {
                }
            }
        }
    }

    fun loadTodos(showLoading: Boolean = true) {
        // Cancelling the previous load keeps a response for older params from overwriting the
        // newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            nextUrl = null
            todos.clear()

            mutableTodoState.value = if (showLoading) TodoListState.Loading else TodoListState.Refreshing
            mutableTodoState.value = when (val result = loadTodoItems(todoParams)) {
                is ExecutionResult.Success -> {
                    // Empty is chosen only for Loading loads; a Refreshing load with no items
                    // yields Success with an empty list.
                    if (showLoading && result.data.todoList.isEmpty()) {
                        TodoListState.Empty
                    } else {
                        TodoListState.Success(toUiModels(result.data), true)
                    }
                }
                is ExecutionResult.ApiError -> TodoListState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> TodoListState.Error(result.errorMessage)
            }
        }
    }
}
