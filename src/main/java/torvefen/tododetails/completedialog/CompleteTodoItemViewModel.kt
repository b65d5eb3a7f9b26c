/*
 * Drives a dialog that completes a to-do item. loadTodoItem must run first to take the item from
 * the extras. onCompleteItemEvent then logs analytics and calls the completion use case in the
 * view model scope. It publishes Loading, then Success or Error, as one-shot events.
 */
package torvefen.tododetails.completedialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toolbar.Result
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.ToDoItemsAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.interactor.CompleteTodoItem
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import kotlinx.coroutines.launch

class CompleteTodoItemViewModel(
    private val completeTodoItem: CompleteTodoItem,
    private val toDoItemsAnalytics: ToDoItemsAnalytics
) : ViewModel() {
    private val mutableResult: SingleEventLiveData<Result<Unit>> = SingleEventLiveData()
    val result: LiveData<Result<Unit>> = mutableResult
    /**
     * Set only by loadTodoItem; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var todoItemModel: TodoUIModel

    fun onCompleteItemEvent() {
        // A null id does nothing: it sends no analytics and no event.
        todoItemModel.id?.let {
            viewModelScope.launch {
                toDoItemsAnalytics.completeTodoItem(todoItemModel.toAnalyticsBundle())
                mutableResult.value = Result.Loading
                // Suspends until the use case returns; both error kinds map to Result.Error.
                val result = completeTodoItem.invoke(it)
                mutableResult.value = when(result) {
                    is ExecutionResult.ApiError -> Result.Error(message = result.modifiedResponse)
                    is ExecutionResult.NetworkError -> Result.Error(message = result.errorMessage)
                    is ExecutionResult.Success -> app.toolbar.Result.Success(Unit)
                }
            }
        }
    }

    fun loadTodoItem(extras: Bundle?) {
        val todoItemModel = extras?.let {
            // API 33 and above use the typed getter; older versions safe-cast, so a wrong type
            // gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("todo_item_extra",
                    TodoUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("todo_item_extra") as?
                        TodoUIModel
            }
        }

        // A null bundle, missing key or wrong type all throw here.
        todoItemModel?.let {
            this.todoItemModel = it
        } ?: throw UnsupportedOperationException("Should pass todo model")
    }
}
