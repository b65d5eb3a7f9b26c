package todo.decline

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
import com.evrinex.core.oppmantodo.interactor.DeclineTodoItem
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import kotlinx.coroutines.launch

internal class DeclineTodoItemViewModel(
    private val declineTodoItem: DeclineTodoItem,
    private val toDoItemsAnalytics: ToDoItemsAnalytics
) : ViewModel() {

    private lateinit var todoItemModel: TodoUIModel

    /**
     * The writable holder stays private and is published read-only as `result`.
     */
    private val mutableResult: SingleEventLiveData<Result<Unit?>> = SingleEventLiveData()
    val result: LiveData<Result<Unit?>> = mutableResult

    fun onDeclineItemEvent() {
        // A null id skips everything, with no analytics event and no result emitted.
        todoItemModel.id?.let {
            viewModelScope.launch {
                toDoItemsAnalytics.declineTodoItem(todoItemModel.toAnalyticsBundle())
                mutableResult.value = Result.Loading
                // A NetworkError forwards `errorMessage` and an ApiError forwards
                // `modifiedResponse`, both as Error messages.
                when (val execute = declineTodoItem(it)) {
                    is ExecutionResult.Success -> mutableResult.value = Result.Success(Unit)
                    is ExecutionResult.NetworkError -> mutableResult.value =
                        Result.Error(message = execute.errorMessage)
                    is ExecutionResult.ApiError -> mutableResult.value =
                        Result.Error(message = execute.modifiedResponse)
                }
            }
        }
    }
    /**
     * Fails with UnsupportedOperationException when the bundle is null, lacks the extra, or holds
     * some other Parcelable; the `return` inside is what skips that throw.
     */
    fun readTodoItemArgument(bundle: Bundle?) {
        bundle?.let { args ->
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the typed getter is used; older versions take the untyped
                // one and a safe cast, so a wrong type yields null.
                args.getParcelable(TODO_ITEM_EXTRA, TodoUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(TODO_ITEM_EXTRA) as? TodoUIModel
            }
            model?.let {
                todoItemModel = it

                return
            }
        }
        throw UnsupportedOperationException("Should pass todo model")

    }

    companion object {
        private const val TODO_ITEM_EXTRA = "todo_item_extra"
    }
}
