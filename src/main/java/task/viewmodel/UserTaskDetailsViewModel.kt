/*
 * Loads one user task for a details screen, chosen by one of two ids in a Bundle, and publishes
 * the task's state, its matching tags, suggested tasks, a loading flag and one-shot message ids
 * through LiveData. Both load paths set the task state to Loading and pass their result to
 * applyUserTaskResult. That method starts the tag and suggested-task fetches as separate
 * coroutines and, for autostart tasks, leaves publishing to the start call. Completing a task
 * writes to the same task state and is wrapped in showLoading and hideLoading. Each download
 * records its enqueued id, so only the matching completion produces a message.
 */
package task.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.refactor.interactor.CompleteUserTask
import com.evrinex.core.task.refactor.interactor.GetSuggestedUserTasks
import com.evrinex.core.task.refactor.interactor.GetUserTaskById
import com.evrinex.core.task.refactor.interactor.GetUserTaskByTaskId
import com.evrinex.core.task.refactor.interactor.StartUserTask
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import app.content2.MediaDownloader
import app.ui.SingleLiveEvent
import kotlinx.coroutines.launch
import app.resource.Resource

class UserTaskDetailsViewModel(
    private val userTaskByIdUseCase: GetUserTaskById,
    private val userTaskByTaskIdUseCase: GetUserTaskByTaskId,
    private val tagsUseCase: GetTagsUseCase,
    private val suggestedTasksUseCase: GetSuggestedUserTasks,
    private val fileUtils: MediaDownloader,
    private val startUserTaskUseCase: StartUserTask,
    private val completeUserTaskUseCase: CompleteUserTask,
) : ScopedViewModel() {
    /**
     * Id from the most recent enqueueDownload call. It is null before any download or after a
     * failed enqueue, and a null value never equals the Long read in onDownloadComplete.
     */
    private var lastDownloadId: Long? = null

    private val userTaskState: MutableLiveData<Resource<UserTask?>> =
        MutableLiveData()

    private val userTasksState: MutableLiveData<List<UserTask>> =
        MutableLiveData()

    private val tagsState: MutableLiveData<Resource<List<Tag>>> =
        MutableLiveData()

    private val loadingState: MutableLiveData<Boolean> =
        MutableLiveData()

    /**
     * Holds one-shot string resource ids, which are exposed read-only as message.
     */
    private val messageEvent = SingleLiveEvent<Int>()
    private val messageState: LiveData<Int> = messageEvent

    val tags: LiveData<Resource<List<Tag>>> = tagsState

    val userTask: LiveData<Resource<UserTask?>> = userTaskState

    val message: LiveData<Int> = messageState

    val loading: LiveData<Boolean> = loadingState

    val userTasks: LiveData<List<UserTask>> = userTasksState

    /**
     * Runs inside the fetch coroutines on viewModelScope's main dispatcher, so setting LiveData
     * values directly is allowed here.
     */
    private fun applyUserTaskResult(result: ExecutionResult<UserTask>) {
        val newState = when (result) {
            is ExecutionResult.Success -> {
                val userTask = result.data
                // When data is null, orEmpty passes an empty list and fetchTagsIfNeeded returns
                // without touching tagsState.
                fetchTagsIfNeeded(userTask?.tags.orEmpty())
                userTask?.let { fetchSuggestedTasksIfNeeded(it) }

                // An autostart task is started right away; its state is published by startUserTask
                userTask
                    ?.takeIf { it.autostart }
                    ?.let {
                        startUserTask(it)
                        // Returning here skips the assignment at the end, so userTask stays
                        // Loading until startUserTask's coroutine publishes the started task or an
                        // error.
                        return
                    }

                Resource.Completed(result.data)
            }

            is ExecutionResult.ApiError -> Resource.Error(
                result.modifiedResponse,
            )

            is ExecutionResult.NetworkError -> Resource.Error(
                result.errorMessage,
            )
        }

        userTaskState.value = newState
    }

    private fun startUserTask(userTask: UserTask) = viewModelScope.launch {
        when (val result = startUserTaskUseCase.invoke(userTask.id)) {
            is ExecutionResult.Success -> userTaskState.value =
                Resource.Completed(
                    result.data,
                )

            is ExecutionResult.ApiError -> userTaskState.value =
                Resource.Error(
                    result.modifiedResponse,
                )

            is ExecutionResult.NetworkError -> userTaskState.value =
                Resource.Error(
                    result.errorMessage,
                )
        }
    }

    private fun fetchSuggestedTasksIfNeeded(userTask: UserTask) = viewModelScope.launch {
        // A task without suggestions leaves userTasks at its previous value rather than clearing
        // it.
        if (!userTask.availableSuggestedTasks) {
            return@launch
        } else {
            when (val result = suggestedTasksUseCase.invoke(userTask.id)) {
                is ExecutionResult.Success -> {
                    userTasksState.value = result.data
                }

                else -> {
                    // Errors are not surfaced here; any failed result is published as an empty
                    // list.
                    userTasksState.value = emptyList()
                }
            }
        }
    }

    private fun fetchTagsIfNeeded(userTaskTags: List<String>) = viewModelScope.launch {
        if (userTaskTags.isEmpty()) {
            return@launch
        }

        // Loading is published only when the task has tags, because the empty case returned above.
        tagsState.value = Resource.Loading

        when (val result = tagsUseCase.execute()) {
            is ExecutionResult.Success -> tagsState.value =
                Resource.Completed(
                    result.data.filter {
                        // Keeps only the tags whose hydraId appears in the task's list. For
                        // example, task tags ["a","c"] and fetched hydraIds a, b, c yield the tags
                        // a and c.
                        userTaskTags.contains(
                            it.hydraId,
                        )
                    },
                )

            is ExecutionResult.ApiError -> tagsState.value =
                Resource.Error(result.modifiedResponse)

            is ExecutionResult.NetworkError -> tagsState.value =
                Resource.Error(result.errorMessage)
        }
    }

    private fun fetchUserTaskById(id: Long) = viewModelScope.launch {
        userTaskState.value = Resource.Loading

        val result = userTaskByIdUseCase.invoke(id = id)

        applyUserTaskResult(result)
    }

    private fun fetchUserTaskByTaskId(id: Long) = viewModelScope.launch {
        userTaskState.value = Resource.Loading

        val result = userTaskByTaskIdUseCase.invoke(taskId = id)

        applyUserTaskResult(result)
    }

    /**
     * The task id key is checked before the selected task id key. -1 is the absent sentinel, so an
     * id of -1 is never fetched. A null Bundle, or one with neither key, publishes
     * Completed(null).
     */
    fun loadFromArguments(arguments: Bundle?) {
        arguments?.getLong("user_task_extra_id", -1L)?.takeIf { it != -1L }?.let {
            fetchUserTaskById(it)
            return
        }
        arguments?.getLong("selected_task_extra_id", -1L)?.takeIf { it != -1L }?.let {
            fetchUserTaskByTaskId(it)
            return
        }
        userTaskState.value = Resource.Completed(null)
    }

    fun onDownloadComplete(bundle: Bundle?) {
        bundle?.let {
            val downloadId = it.getLong("extra_download_id", -1L)
            // Completions from other downloads, or from downloads replaced by a later downloadFile
            // call, are ignored.
            if (lastDownloadId == downloadId) {
                messageEvent.value = R.string.label_download_completed
            }
        }
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun showLoading() {
        loadingState.value = true
    }

    /**
     * Reloads by the task's own id through the by-id use case, not by its task id.
     */
    fun reloadUserTask(userTask: UserTask) {
        fetchUserTaskById(userTask.id)
    }

    /**
     * userTaskState is not set to Loading here, so observers keep the current task until the
     * result arrives. The loading flag is cleared after every outcome.
     */
    fun completeUserTask(userTask: UserTask) {
        showLoading()
        viewModelScope.launch {
            when (val result = completeUserTaskUseCase.invoke(id = userTask.id)) {
                is ExecutionResult.NetworkError -> userTaskState.value =
                    Resource.Error(result.errorMessage)

                is ExecutionResult.ApiError -> userTaskState.value =
                    Resource.Error(result.modifiedResponse)

                is ExecutionResult.Success -> userTaskState.value = Resource.Completed(result.data)
            }
            hideLoading()
        }
    }

    fun downloadFile(url: String) {
        val result = fileUtils.enqueueDownload(url)
        // On failure this resets lastDownloadId to null, so a completion broadcast for an earlier
        // download no longer shows a message.
        lastDownloadId = result
        messageEvent.value =
            if (result == null) R.string.error_something_went_wrong else R.string.label_downloading_file
    }
}
