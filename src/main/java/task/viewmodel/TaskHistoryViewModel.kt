/*
 * Drives a paged task-history screen with status, program and tag filters and a sort-order toggle,
 * exposing each piece of UI state as a read-only LiveData backed by a private MutableLiveData.
 * restoreState is the entry point: it applies saved selections from a Bundle, publishes the
 * checked statuses, then starts loading tags, programs and the first task page. Each filter
 * callback, and the sort toggle, stores the new selection, publishes a FilterState and calls
 * resetTasks, which stops the running load, starts a fresh list and reloads from page 1.
 * loadNextPage then appends further pages to that list until a page comes back empty.
 */
package task.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.filter.FilterState
import app.task.filter.ProgramLoadState
import app.task.filter.StatusSelectorState
import app.task.filter.TagsLoadState
import app.task.filter.TaskLoadState
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.core.task.refactor.interactor.GetUserTaskListHistory
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class TaskHistoryViewModel(
    private val getUserTaskListHistory: GetUserTaskListHistory,
    private val getTaskPrograms: GetTaskPrograms,
    private val getTagsUseCase: GetTagsUseCase,
    private val configurationsManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager
) : ScopedViewModel() {

    /**
     * Sort direction sent with every task request; it starts as false and only toggleSortOrder
     * flips it.
     */
    private var ascending = false

    /**
     * Read once, on first access, from the loaded configuration; a missing link anywhere in the
     * chain counts as false, so the unsuccessful status stays available.
     */
    private val unsuccessfulTasksDisabled: Boolean by lazy {
        this.configurationsManager
            .configuration
            ?.config
            ?.parameters
            ?.unsuccessfulTasksDisabled
            ?.value ?: false
    }

    private val mutableTagsState = MutableLiveData<TagsLoadState>()
    val tagsState: LiveData<TagsLoadState> = mutableTagsState

    private val mutableProgramsState = MutableLiveData<ProgramLoadState>()
    val programsState: LiveData<ProgramLoadState> = mutableProgramsState

    /**
     * Starts as FilterIdle and then receives CheckedTags, CheckedPrograms, CheckedStatuses and
     * HideArchived from different methods, so observers only see whichever was set last.
     */
    private val mutableFilters = MutableLiveData<FilterState>(FilterState.FilterIdle)
    var filters: LiveData<FilterState> = mutableFilters
        private set

    private val mutableEvents = MutableLiveData<StatusSelectorState>()
    val events: LiveData<StatusSelectorState> = mutableEvents

    private val mutableTaskState = MutableLiveData<TaskLoadState>()
    val tasksState : LiveData<TaskLoadState> = mutableTaskState

    /**
     * Rows gathered across all loaded pages, possibly ending in one loader placeholder; resetTasks
     * swaps in a new list instead of clearing this one.
     */
    private var tasks = mutableListOf<UserTask>()
    /**
     * One-based page number; loadNextPage increments it and a failed next-page load decrements it
     * again.
     */
    private var page = 1
    private var lastPageEmpty = false
    private var tasksJob: Job? = null

    /**
     * A single shared instance: toStatusItems sets isChecked on it, so the default selection and
     * any restored selection point at the same object.
     */
    private val successStatus by lazy {
        StatusItem(
            statusName = this.translationsManager.getTranslationValueByKey(com.yanbal.android.maya.pe.R.string.label_successful),
            statusResId = com.yanbal.android.maya.pe.R.string.label_successful,
            isChecked = false
        )
    }

    private val failedStatus by lazy {
        StatusItem(
            statusName = this.translationsManager.getTranslationValueByKey(com.yanbal.android.maya.pe.R.string.label_unsuccessful),
            statusResId = com.yanbal.android.maya.pe.R.string.label_unsuccessful,
            isChecked = false
        )
    }

    /**
     * Must stay below the lazy properties it reads, because property initializers run in
     * declaration order. Both items start unchecked, so getSelectedStatusKeys returns an empty
     * list until a status is checked.
     */
    private var selectedStatuses: List<StatusItem> =
        if (this.isUnsuccessfulTasksDisabled()) listOf(successStatus) else listOf(successStatus, failedStatus)

    private var selectedTagIds = emptyList<Long>()
    private var selectedProgramIds = emptyList<Long>()

    /**
     * Emits TagsIdle first so observers can show loading, then marks each fetched tag checked when
     * its id is in selectedTagIds and publishes the checked subset as a filter. On either error
     * type a null message becomes an empty string.
     */
    private fun fetchTags() = viewModelScope.launch {
        this@TaskHistoryViewModel.mutableTagsState.value = TagsLoadState.TagsIdle
        this@TaskHistoryViewModel.mutableTagsState.value = when(val tagsResult = this@TaskHistoryViewModel.getTagsUseCase.execute()) {
            is ExecutionResult.Success -> {
                val tags = tagsResult.data
                tags.forEach { it.isChecked = this@TaskHistoryViewModel.selectedTagIds.contains(it.id) }
                this@TaskHistoryViewModel.mutableFilters.value = FilterState.CheckedTags(tags.filter { it.isChecked })
                TagsLoadState.Completed(tags)
            }
            is ExecutionResult.NetworkError -> {
                TagsLoadState.Error(tagsResult.errorMessage ?: "")
            }
            is ExecutionResult.ApiError -> {
                TagsLoadState.Error(tagsResult.modifiedResponse ?: "")
            }
        }
    }

    /**
     * showLoader is true for a fresh load, which emits TaskIdle, and false for next-page loads.
     * Only a failed next-page load rolls page back, so the next loadNextPage asks for the same
     * page again: if page 3 fails, page returns to 2 and the next call requests 3.
     */
    private fun fetchTasks(showLoader: Boolean = true) {
        if (showLoader) {
            mutableTaskState.value = TaskLoadState.TaskIdle
        }
        tasksJob = viewModelScope.launch {
            mutableTaskState.value =
                when (val tasksResult = getUserTaskListHistory.execute(
                    page,
                    getSelectedStatusKeys(),
                    selectedProgramIds,
                    selectedTagIds,
                    ascending
                )
                ) {
                    is ExecutionResult.Success -> {
                        // Drops the previous trailing placeholder before appending, so the list
                        // never holds more than one placeholder and it always sits last.
                        tasks.removeAll { it.userTaskItemType == "loader_tasks_tag" }
                        tasks.addAll(tasksResult.data)
                        lastPageEmpty = tasksResult.data.isEmpty()
                        // An empty page ends paging: no placeholder is added and loadNextPage
                        // stops advancing.
                        if (!lastPageEmpty) {
                            // Trailing placeholder item that shows the loader for the next page
                            tasks.add(UserTask(userTaskItemType = "loader_tasks_tag"))
                        }
                        TaskLoadState.Received(tasks)
                    }
                    is ExecutionResult.ApiError -> {
                        if (!showLoader) page--
                        TaskLoadState.Error(tasksResult.modifiedResponse ?: "")
                    }
                    is ExecutionResult.NetworkError -> {
                        if (!showLoader) page--
                        TaskLoadState.Error(tasksResult.errorMessage ?: "")
                    }
                }

        }
    }

    /**
     * Same flow as fetchTags, matching fetched programs against selectedProgramIds.
     */
    private fun fetchPrograms() = viewModelScope.launch {
        this@TaskHistoryViewModel.mutableProgramsState.value = ProgramLoadState.ProgramIdle
        this@TaskHistoryViewModel.mutableProgramsState.value = when(val result = this@TaskHistoryViewModel.getTaskPrograms.execute()) {
            is ExecutionResult.Success -> {
                result.data.forEach { it.isChecked = this@TaskHistoryViewModel.selectedProgramIds.contains(it.id) }
                this@TaskHistoryViewModel.mutableFilters.value = FilterState.CheckedPrograms(result.data.filter { it.isChecked })
                ProgramLoadState.Completed(result.data)
            }
            is ExecutionResult.NetworkError -> {
                ProgramLoadState.Error(result.errorMessage ?: "")
            }
            is ExecutionResult.ApiError -> {
                ProgramLoadState.Error(result.modifiedResponse ?: "")
            }
        }
    }

    private fun isUnsuccessfulTasksDisabled(): Boolean {
        return this.unsuccessfulTasksDisabled
    }

    /**
     * Maps each checked item to a status key by its resource id, so any other id yields an empty
     * key. For example, with only the successful item checked the result is
     * [Status.COMPLETED.key].
     */
    private fun getSelectedStatusKeys(): List<String> {
        val checkedStatuses = this.selectedStatuses.filter { it.isChecked }
        return checkedStatuses.map { selectedStatus ->
            when(selectedStatus.statusResId) {
                com.yanbal.android.maya.pe.R.string.label_successful -> Status.COMPLETED.key
                com.yanbal.android.maya.pe.R.string.label_unsuccessful -> Status.FAILED.key
                else -> ""
            }
        }
    }

    /**
     * Reverse of getSelectedStatusKeys for saved keys. It keeps the saved order, returns the
     * shared successStatus or failedStatus marked checked, and turns unknown keys into a default
     * StatusItem.
     */
    private fun toStatusItems(statuses: List<String>) : List<StatusItem> {
        return statuses.map { status ->
            when(Status.fromKey(status)) {
                Status.COMPLETED -> this@TaskHistoryViewModel.successStatus.apply { isChecked = true }
                Status.FAILED -> this@TaskHistoryViewModel.failedStatus.apply { isChecked = true }
                else -> StatusItem()
            }
        }.toMutableList()
    }

    /**
     * Cancels the in-flight load before replacing the list, then emits an empty Received so the
     * old rows clear before the reload from page 1 starts.
     */
    private fun resetTasks() {
        tasksJob?.cancel()
        tasks = mutableListOf()
        mutableTaskState.value = TaskLoadState.Received(tasks)
        page = 1
        lastPageEmpty = false
        fetchTasks()
    }

    /**
     * Publishes the new direction as FilterState.HideArchived and reloads from the first page.
     */
    fun toggleSortOrder() {
        ascending = !ascending
        this@TaskHistoryViewModel.mutableFilters.value = FilterState.HideArchived(ascending)
        resetTasks()
    }

    /**
     * A null bundle keeps the default statuses and empty tag and program filters. Saved statuses
     * replace the default only when the saved list is non-empty.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.getStringArrayList("selected_statuses")?.takeIf { it.isNotEmpty() }?.let {
            this.selectedStatuses = this.toStatusItems(it)
        }
        // When unsuccessful tasks are disabled, StatusesIdle is sent on events.
        if (this.isUnsuccessfulTasksDisabled()) {
            this.mutableEvents.postValue(StatusSelectorState.StatusesIdle)
        }
        this.mutableFilters.postValue(
            FilterState.CheckedStatuses(this.selectedStatuses.filter { it.isChecked })
        )

        savedInstanceState?.getLongArray("selected_tags_ids")?.let { selectedTagIds = it.toList() }
        savedInstanceState?.getLongArray("selected_programs_hydra_ids")?.let { selectedProgramIds = it.toList()  }

        fetchTags()
        fetchPrograms()
        fetchTasks()
    }

    fun openStatusFilter() {
        this.mutableEvents.postValue(StatusSelectorState.OpenStatusesSelector(this.selectedStatuses))
    }

    /**
     * Reads the returned task first as the Parcelable UserTask, then falls back to converting the
     * Serializable model; if neither is present it returns without touching the list. A missing
     * position key reads as 0, and an index past the end leaves the list unchanged but still
     * re-emits it.
     */
    fun onTaskResult(intent: Intent?) {
        intent?.extras?.let {
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("user_task_extra", com.evrinex.core.task.model.UserTask::class.java)
            } else {
                it.getSerializable("user_task_extra")
            } as? com.evrinex.core.task.model.UserTask
            val task = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("user_task_extra", UserTask::class.java)
            } else {
                it.getParcelable<Parcelable>("user_task_extra") as? UserTask
            } ?: serializable?.toRefactoredModel() ?: return
            val position = it.getInt("selected_user_task_position_extra")
            if (position < tasks.size) {
                tasks[position] = task
            }
            mutableTaskState.value = TaskLoadState.Received(tasks)
        }
    }

    /**
     * Programs with a null id are stored as -1L in selectedProgramIds.
     */
    fun onProgramsSelected(programs: List<TaskProgram>) {
        this.mutableProgramsState.value = ProgramLoadState.Completed(programs)
        val checkedPrograms = programs.filter { it.isChecked }
        this.mutableFilters.value = FilterState.CheckedPrograms(checkedPrograms)
        this.selectedProgramIds = checkedPrograms.map { it.id ?: -1L }
        this.resetTasks()
    }

    /**
     * Keeps a copy of the caller's list, publishes the checked items and reloads from page 1.
     */
    fun onStatusesSelected(statuses: MutableList<StatusItem>) {
        this.selectedStatuses = statuses.toMutableList()
        this.mutableFilters.postValue(FilterState.CheckedStatuses(statuses.filter { it.isChecked }))
        this.resetTasks()
    }

    /**
     * Same flow as onProgramsSelected for tags; a null tag id becomes -1L.
     */
    fun onTagsSelected(tags: List<Tag>) {
        this@TaskHistoryViewModel.mutableTagsState.value = TagsLoadState.Completed(tags)
        val checkedTags = tags.filter { it.isChecked }
        this@TaskHistoryViewModel.mutableFilters.value = FilterState.CheckedTags(checkedTags)
        this.selectedTagIds = checkedTags.map { it.id ?: -1L }
        this.resetTasks()
    }

    /**
     * Advances only while the last page had items, and loads without emitting TaskIdle.
     */
    fun loadNextPage() {
        if (!lastPageEmpty) {
            page++
            fetchTasks(false)
        }
    }
}
