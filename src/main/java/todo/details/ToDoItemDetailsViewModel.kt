package todo.details

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.interactor.ToDoItemsAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.interactor.LoadTodoItemDetails
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import kotlinx.coroutines.launch
import app.toolbar.Result
import app.toolbar.SingleEventLiveData
import app.todo.toTodoUIModel

class ToDoItemDetailsViewModel(
    private val loadTodoItemDetails: LoadTodoItemDetails,
    private val toDoItemsAnalytics: ToDoItemsAnalytics,
    private val screenViewAnalytics: ScreenViewAnalytics
) : ViewModel() {
    /**
     * Reading this before loadArguments has set it, for example from logScreenView, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var todoId: String
    private var todoTitle: String? = null

    private val mutableUiState = SingleEventLiveData<Result<TodoUIModel>>()
    val uiState: LiveData<Result<TodoUIModel>> = mutableUiState

    @Suppress("UNCHECKED_CAST")
    private fun loadDetails() {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
        // Loading is emitted before the call is suspended.
        viewModelScope.launch {
            mutableUiState.value = Result.Loading

            // The when covers all three ExecutionResult cases. An API error surfaces
            // modifiedResponse as its message, and a network error surfaces errorMessage.
            mutableUiState.value = when (val result = loadTodoItemDetails(todoId)) {

                is ExecutionResult.Success -> Result.Success(result.data.toTodoUIModel())
                is ExecutionResult.ApiError -> Result.Error(
                    message = result.modifiedResponse
                )

                is ExecutionResult.NetworkError -> Result.Error(
                    message = result.errorMessage
                )

            }
        }
    }

    fun logScreenView(className: String) {
        // With title "Order" and id "42" the screen name is "Order (42)". With no title it becomes
        // "null (42)".
        val bundle = bundleOf(
            "screen_name" to "$todoTitle ($todoId)",
            "screen_class" to className,
            InteractionParam.SECTION.toAnalyticsParam()
                    to InteractionParamValue.SECTION_TORVEFEN_TODOS.toAnalyticsParamValue()
        )

        screenViewAnalytics.logScreenView(bundle)
    }

    fun logTodoItemView(todoUIModel: TodoUIModel) = viewModelScope.launch {
        toDoItemsAnalytics.logViewTodoItem(todoUIModel.toAnalyticsBundle())
    }

    fun loadArguments(bundle: Bundle?) {
        // API 33 and above use the typed getParcelable. Older versions use the untyped call with a
        // safe cast, so a value of another type yields null.
        val todoUIModel: TodoUIModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getParcelable(
                "todo_item_extra",
                TodoUIModel::class.java
            )
        } else {
            bundle?.getParcelable(
                "todo_item_extra",
            ) as? TodoUIModel
        }

        // Read first, then replaced by the model's title when that title is non-blank.
        todoTitle = bundle?.getString("todo_item_title_extra")

        if (todoUIModel != null) {
            // A null model id becomes an empty string.
            todoId = todoUIModel.id ?: ""

            todoUIModel.title?.run {
                if (!this.isBlank()) {
                    todoTitle = this
                }
            }

            // postValue delivers asynchronously on the main thread, unlike the direct assignments
            // in loadDetails.
            mutableUiState.postValue(Result.Success(todoUIModel))
        } else {
            // Without a model, the id extra is required, and a missing id throws
            // UnsupportedOperationException before any load starts.
            todoId = bundle?.getString("todo_item_id_extra")
                ?: throw UnsupportedOperationException("Should pass todo item data")
            loadDetails()
        }
    }
}
