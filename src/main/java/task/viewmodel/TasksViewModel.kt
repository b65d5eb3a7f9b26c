/*
 * Loads a user's tasks and keeps two lists of UserRalteRen groups for the screen: the
 * program-grouped tasks and at most one featured block, plus an error message stream. refresh
 * starts both fetches on the IO dispatcher. The grouped fetch runs only after the tags use case
 * succeeds, and it carries over each group's expanded flag by program id. handleTaskIntent writes
 * a returned task back into whichever list it came from, dropping it when completed or failed.
 * Both use cases receive communityId, so readCommunityId must run before refresh for that id to
 * apply.
 */
package task.viewmodel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.refreshValue
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.task.refactor.interactor.GetFeaturedUserTasksUseCase
import com.evrinex.core.task.refactor.interactor.GetGroupedUserTasksUseCase
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserRalteRen
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TasksViewModel(
    private val translationManager: TranslationsManager,
    private val getTagsUseCase: GetTagsUseCase,
    private val getGroupedUserTasksUseCase: GetGroupedUserTasksUseCase,
    private val getFeaturedUserTasksUseCase: GetFeaturedUserTasksUseCase,
) : ScopedViewModel() {

    /**
     * Stays null until readCommunityId finds a stored id, and is passed unchanged to both use
     * cases.
     */
    private var communityId: Long? = null

    private val errorMessage = MutableLiveData<String>()
    val errorLiveData: LiveData<String>
        get() = errorMessage

    private val groupedTasks = MutableLiveData<List<UserRalteRen>>()
    fun getFeaturedTasksLiveData(): LiveData<List<UserRalteRen>> = featuredTasks

    private val featuredTasks = MutableLiveData<List<UserRalteRen>>()
    fun getGroupedTasksLiveData(): LiveData<List<UserRalteRen>> = groupedTasks

    fun readCommunityId(bundle: Bundle? = null) {
        bundle?.let {
            val extraCommunityId =
                it.getLong("selected_community_extra_id", -1L)

            // -1 marks a missing key, so a null bundle or an absent extra keeps any earlier id.
            if (extraCommunityId != -1L)
                communityId = extraCommunityId
        }
    }

    /**
     * The manual-refresh flag only reaches the grouped fetch; the two coroutines run
     * independently, so either list may arrive first.
     */
    fun refresh(isManualRefresh: Boolean) {
        fetchGroupedTasks(refreshing = isManualRefresh)
        fetchFeaturedTasks()
    }

    fun handleTaskIntent(intent: Intent?) {
        val extras = intent?.extras ?: return

        // The same key is read twice, first as the serializable model and then as the parcelable
        // one, using the typed getters from TIRAMISU on.
        val legacyUserTask: com.evrinex.core.task.model.UserTask? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable("user_task_extra", com.evrinex.core.task.model.UserTask::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable("user_task_extra") as? com.evrinex.core.task.model.UserTask
            }

        // The parcelable model wins; the serializable legacy model is only a fallback
        val userTask: UserTask =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("user_task_extra", UserTask::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("user_task_extra") as? UserTask
            } ?: legacyUserTask?.toRefactoredModel() ?: return

        // getInt returns 0 when the key is absent, so a missing position targets the first item.
        val position =
            extras.getInt("selected_user_task_position_extra")
        val programId = extras.getLong("program_id_extra", -1L)
        // Only the presence of this key is checked, not its value.
        val isFromFeaturedBlock = intent.hasExtra("is_from_featured_block_extra")

        if (isFromFeaturedBlock)
            updateFeaturedTask(userTask, position)
        else
            updateGroupedTask(userTask, position, programId)
    }

    fun toggleExpanded(groupedTask: UserRalteRen) {
        val currentTasks =
            groupedTasks.value?.toMutableList() ?: return

        // Groups are matched by program id; two groups whose taskProgram or id is null also match
        // each other.
        val index = currentTasks.indexOfFirst { it.taskProgram?.id == groupedTask.taskProgram?.id }

        if (index == -1) return

        // A new element and a new list are built so that observers receive a changed value.
        currentTasks[index] = currentTasks[index].copy(
            isExpanded = !currentTasks[index].isExpanded
        )

        // The value setter must run on the main thread, unlike the postValue calls used on the IO
        // paths.
        groupedTasks.value = currentTasks
    }

    private fun updateFeaturedTask(userTask: UserTask, position: Int) {
        // Only the first group is used, since buildFeaturedBlock posts at most one.
        val featuredGroup = featuredTasks.value?.firstOrNull() ?: return
        val list = featuredGroup.combinedTaskList?.toMutableList()

        list ?: return

        if (userTask.isCompleted || userTask.isFailed)
            // runCatching swallows an out-of-range position, which leaves the list unchanged while
            // it is still written back below.
            runCatching { list.removeAt(position) }
        else
            runCatching { list[position] = userTask }

        // When the last featured task is removed, the whole block is dropped. For example, a
        // one-item list becomes empty and emptyList() is posted.
        if (list.isNotEmpty()) {
            featuredGroup.combinedTaskList = list
            featuredTasks.refreshValue()
        } else
            featuredTasks.postValue(emptyList())
    }

    private fun updateGroupedTask(userTask: UserTask, position: Int, programId: Long) {
        // With the -1 default, a group is found only if its program id is -1; otherwise nothing
        // changes.
        val group = groupedTasks.value?.firstOrNull { it.taskProgram?.id == programId } ?: return
        val list = group.combinedTaskList?.toMutableList()

        list ?: return

        if (userTask.isCompleted || userTask.isFailed)
            runCatching { list.removeAt(position) }
        else
            runCatching { list[position] = userTask }

        // Unlike the featured block, a group that becomes empty stays in the list with no tasks.
        group.combinedTaskList = list
        groupedTasks.refreshValue()
    }

    private fun buildFeaturedBlock(featuredTasksList: List<UserTask>) {
        if (featuredTasksList.isEmpty()) {
            featuredTasks.postValue(emptyList())
            return
        }

        // The block's program carries only a translated title.
        val taskProgram = TaskProgram(
            title = translationManager.getTranslationValueByKey(R.string.label_featured_task)
        )

        val featuredTaskCount = featuredTasksList.size
        // Marks the incoming task objects themselves, so later intents for them report the
        // featured origin.
        featuredTasksList.forEach { it.isFromFeaturedBlock = true }

        val groupedTaskFeatured = UserRalteRen(
            taskProgram = taskProgram,
            combinedTaskList = featuredTasksList,
            activeTasksCount = featuredTaskCount,
            isFeaturedTasksBlock = true
        )

        featuredTasks.postValue(listOf(groupedTaskFeatured))
    }

    private fun preserveExpandedState(
        newProgramList: List<UserRalteRen>
    ): List<UserRalteRen> {

        // Only expanded groups are kept. When nothing has been loaded yet, the new list is
        // returned with its own flags.
        val currentExpandedStates = groupedTasks.value
            ?.filter { it.isExpanded }

        if (currentExpandedStates == null)
            return newProgramList

        newProgramList.forEach { newGroup ->
            val previousState = currentExpandedStates.firstOrNull {
                it.taskProgram?.id == newGroup.taskProgram?.id
            }
            // New groups and groups that were collapsed end up collapsed.
            newGroup.isExpanded = previousState?.isExpanded ?: false
        }

        return newProgramList
    }

    fun fetchFeaturedTasks() = viewModelScope.launch(Dispatchers.IO) {
        val result = getFeaturedUserTasksUseCase(communityId)
        result.handleResult { buildFeaturedBlock(it) }
    }

    private fun fetchGroupedTasks(refreshing: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // The tags result is ignored. If it fails, an error is posted and the grouped fetch never
        // starts.
        getTagsUseCase.execute().handleResult {
            getGroupedUserTasksUseCase(refreshing, communityId).handleResult {
                groupedTasks.postValue(preserveExpandedState(it))
            }
        }
    }

    /**
     * NetworkError and ApiError post their message, or an empty string when it is null. Other
     * result types are ignored. This runs inside IO coroutines, which is why postValue is used.
     */
    private suspend fun <T> ExecutionResult<T>.handleResult(onSuccess: suspend (T) -> Unit) {
        when (this) {
            is ExecutionResult.NetworkError -> this@TasksViewModel.errorMessage.postValue(errorMessage ?: "")
            is ExecutionResult.ApiError -> this@TasksViewModel.errorMessage.postValue(modifiedResponse ?: "")
            is ExecutionResult.Success -> onSuccess(data)
            else -> Unit
        }
    }
}
