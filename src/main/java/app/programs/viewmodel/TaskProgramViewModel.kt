/*
 * Holds the screen state for one task program: the program, its paged list of user tasks, the tag
 * list and the status and tag filters the user picks. Loading starts in restoreState, which takes
 * the program from the bundle or fetches it by id; tasks are only requested once a program has
 * been received. Every filter change or reset clears the shared task list, returns to page 1 and
 * fetches again, while loadNextPage appends further pages to that same list. Results go out
 * through LiveData, and updateTaskFromIntent patches single rows after a task is edited elsewhere.
 */
package app.programs.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.interactor.GetTaskProgramById
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.core.task.refactor.interactor.GetCombinedUserTasks
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import app.task.filter.FilterState
import app.task.filter.ProgramReceivedState
import app.task.filter.TagsLoadState
import app.task.filter.TaskLoadState
import kotlinx.coroutines.launch
import java.util.Locale

@SuppressLint("NullSafeMutableLiveData")
class TaskProgramViewModel(
    private val translationsManager: TranslationsManager,
    private val getTagsUseCase: GetTagsUseCase,
    private val getCombinedUserTasks: GetCombinedUserTasks,
    private val getTaskProgramById: GetTaskProgramById,
    private val tagManager: TagManager
) : ScopedViewModel() {

    private val _program = MutableLiveData<ProgramReceivedState>()
    val program: LiveData<ProgramReceivedState> get() = _program

    private val _tasks = MutableLiveData<TaskLoadState>()
    val tasks: LiveData<TaskLoadState> get() = _tasks

    private val _tags = MutableLiveData<TagsLoadState>()
    val tags: LiveData<TagsLoadState> get() = _tags

    private val _filterState = MutableLiveData<FilterState>(FilterState.FilterIdle)
    val filterState: LiveData<FilterState> get() = _filterState

    /**
     * Filled by restoreState with one translated item per filter, then replaced by the list with
     * check states passed to onStatusFiltersChanged.
     */
    var statusItems: List<StatusItem> = emptyList()
        private set

    // Loaded tasks and the filters chosen by the user.
    private var userTasks: MutableList<UserTask> = emptyList<UserTask>().toMutableList()
    /**
     * Changed in place by onStatusFiltersChanged; reset assigns a new empty list.
     */
    private var selectedStatuses = emptyList<Status>().toMutableList()
    private var selectedTagIds = emptyList<Long>()
    /**
     * Null sends no locked constraint with the task request; true asks for locked tasks only.
     */
    private var lockedFilter: Boolean? = null

    // Pagination
    private var page = 1
    /**
     * Set when a page comes back empty; loadNextPage does nothing further until a reset or filter
     * change clears it.
     */
    private var lastPageEmpty = false


    /**
     * On success the program must be stored before fetchTasks runs, because fetchTasks reads it
     * from _program and returns early otherwise. On any failure the list is shown empty and the
     * program is cleared.
     */
    private fun fetchProgram(programId: Long) {
        _tasks.value = TaskLoadState.TaskIdle
        viewModelScope.launch {
            when (val result = getTaskProgramById.execute(programId)) {
                is ExecutionResult.Success -> {
                    _program.value = ProgramReceivedState.Received(result.data)
                    fetchTasks()
                }

                else -> {
                    _tasks.value = TaskLoadState.Received(emptyList())
                    _program.value = ProgramReceivedState.ProgramCleared
                }
            }
        }
    }

    /**
     * Emits TagsIdle first, then Completed or Error; a null error message becomes an empty string.
     */
    private fun fetchTags() = viewModelScope.launch {
        _tags.value = TagsLoadState.TagsIdle
        val state = when (val result = getTagsUseCase.execute()) {
            is ExecutionResult.Success -> {
                TagsLoadState.Completed(result.data)
            }

            is ExecutionResult.NetworkError -> {
                TagsLoadState.Error(result.errorMessage ?: "")
            }

            is ExecutionResult.ApiError -> {
                TagsLoadState.Error(result.modifiedResponse ?: "")
            }
        }
        _tags.value = state
    }

    private fun fetchTasks(showLoading: Boolean = true) {
        // Returns without a request when no program has been received or its id is null.
        val program = (_program.value as? ProgramReceivedState.Received)?.program ?: return
        val programIds = listOf(program.id?.toLong() ?: return)
        if (showLoading) {
            _tasks.value = TaskLoadState.TaskIdle
        }
        // Captures the list this request belongs to, so the check below can tell whether the list
        // was replaced while the request was running.
        val requestTasks = userTasks
        viewModelScope.launch {
            val result = getCombinedUserTasks.execute(
                page = page,
                statuses = selectedStatuses.map { it.key },
                taskPrograms = programIds,
                tags = selectedTagIds,
                locked = lockedFilter
            )
            // A reset or filter change while this request was in flight assigned a new list, so
            // results for the earlier filters are dropped.
            if (requestTasks !== userTasks) return@launch
            _tasks.value = when (result) {
                is ExecutionResult.Success -> {
                    // Drops the marker row left after the previous page before the new items are
                    // appended.
                    userTasks.removeAll { it.userTaskItemType == "loader_tasks_tag" }
                    userTasks.addAll(result.data)
                    lastPageEmpty = result.data.isEmpty()
                    if (!lastPageEmpty) {
                        // The marker row goes last only when the page had items. For example, a
                        // page of 20 tasks gives 20 tasks plus one marker, while an empty page
                        // adds none and stops further paging.
                        userTasks.add(UserTask(userTaskItemType = "loader_tasks_tag"))
                    }
                    TaskLoadState.Received(userTasks)
                }

                is ExecutionResult.ApiError -> {
                    // A failed next-page load steps the page back, so the next loadNextPage asks
                    // for the same page again. For example, if page 3 fails, page returns to 2 and
                    // the next call requests 3.
                    if (!showLoading) page--
                    TaskLoadState.Error(result.modifiedResponse ?: "")
                }

                is ExecutionResult.NetworkError -> {
                    if (!showLoading) page--
                    TaskLoadState.Error(result.errorMessage ?: "")
                }
            }
        }
    }

    fun clearTagCache() {
        tagManager.clearCache()
    }

    /**
     * Looks for the Parcelable model first and falls back to the Serializable model converted with
     * toRefactoredModel; it returns if neither is present.
     */
    fun updateTaskFromIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val userTaskLegacy =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                extras.getSerializable("user_task_extra") as? com.evrinex.core.task.model.UserTask
            } else {
                extras.getSerializable(
                    "user_task_extra",
                    com.evrinex.core.task.model.UserTask::class.java
                )
            }
        val userTask =
            // Let's try the new flow.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("user_task_extra") as? UserTask
            } else {
                extras.getParcelable(
                    "user_task_extra",
                    UserTask::class.java
                )
            } ?: userTaskLegacy?.toRefactoredModel() ?: return
        // Bundle.getInt gives 0 when the key is missing. The position indexes the shared list, and
        // that list also holds the marker row.
        val position = extras.getInt("selected_user_task_position_extra")
        // Completed or failed tasks are removed from the list; any other task replaces the row at
        // that position. runCatching leaves the list unchanged when the position is out of range.
        if (userTask.isCompleted == true || userTask.isFailed == true) {
            runCatching {
                userTasks.removeAt(position)
            }
        } else {
            runCatching {
                userTasks[position] = userTask
            }
        }
        _tasks.value = TaskLoadState.Received(userTasks)
    }

    fun restoreState(bundle: Bundle?) {
        val resourceIds = listOf(
            R.string.label_tab_user_task_list_active,
            R.string.msg_locked
        )
        // Capitalises only the first character of each translated label, so "active" becomes
        // "Active"; an empty label stays empty. The active item comes first, and that order
        // matters in onStatusFiltersChanged.
        statusItems = resourceIds.map {
            var label = translationsManager.getTranslationValueByKey(it)
            if (label.isNotEmpty()) {
                label = label.substring(0, 1).uppercase(Locale.ROOT) + label.substring(1)
            }
            StatusItem(label, it)
        }
        fetchTags()
        val program = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            bundle?.getParcelable<Parcelable>("task_program_extra") as? TaskProgram
        } else {
            bundle?.getParcelable(
                "task_program_extra",
                TaskProgram::class.java
            )
        }
        // A program carried in the bundle is used directly. Otherwise its id is read with
        // Bundle.getLong, which gives 0 when the key is missing; a null bundle starts no program
        // or task loading.
        if (program != null) {
            _program.value = ProgramReceivedState.Received(program)
            fetchTasks()
        } else {
            bundle?.let {
                val programId = it.getLong("program_page_trigger_extra")
                fetchProgram(programId)
            }
        }
    }

    /**
     * Assigning new list objects makes any task request still in flight drop its result. The empty
     * list is published before fetchTasks asks for page 1.
     */
    fun reset() {
        _filterState.value = FilterState.FilterIdle
        selectedStatuses = mutableListOf()
        selectedTagIds = emptyList()
        lockedFilter = null
        page = 1
        lastPageEmpty = false
        userTasks = mutableListOf()
        _tasks.value = TaskLoadState.Received(userTasks)
        fetchTags()
        fetchTasks()
    }

    /**
     * The result depends on the order of checkedItems. With active first and both items checked,
     * active adds IN_PROGRESS and AVAILABLE. Locked then sees IN_PROGRESS, removes both statuses
     * and clears lockedFilter, so no status filter is sent. With only locked checked, lockedFilter
     * becomes true.
     */
    fun onStatusFiltersChanged(checkedItems: List<StatusItem>) {
        this.statusItems = checkedItems
        val checked = mutableListOf<StatusItem>()
        selectedStatuses.clear()
        checkedItems.forEach {
            when (it.statusResId) {
                R.string.label_tab_user_task_list_active -> {
                    if (it.isChecked) {
                        selectedStatuses.add(Status.IN_PROGRESS)
                        selectedStatuses.add(Status.AVAILABLE)
                        checked.add(it)
                    } else {
                        selectedStatuses.remove(Status.AVAILABLE)
                        selectedStatuses.remove(Status.IN_PROGRESS)
                    }
                }

                R.string.msg_locked -> {
                    if (it.isChecked) {
                        // Has 'active' filter applied, cancel out everything
                        if (selectedStatuses.contains(Status.IN_PROGRESS)) {
                            selectedStatuses.remove(Status.AVAILABLE)
                            selectedStatuses.remove(Status.IN_PROGRESS)
                            lockedFilter = null
                        } else {
                            lockedFilter = true
                        }
                        checked.add(it)
                    } else {
                        lockedFilter = null
                    }
                }
            }
        }
        // Only the checked items are reported as the filter state, while statusItems keeps every
        // item with its check state.
        _filterState.value = FilterState.CheckedStatusItems(checked)
        userTasks = mutableListOf()
        _tasks.value = TaskLoadState.Received(userTasks)
        page = 1
        lastPageEmpty = false
        fetchTasks()
    }

    fun onTagsChanged(checkedItems: List<Tag>) {
        // Re-publishes the full tag list with its check states before narrowing it to the checked
        // tags.
        _tags.value = TagsLoadState.Completed(checkedItems)
        val checkedTags = checkedItems.filter { it.isChecked }
        _filterState.value = FilterState.CheckedTags(checkedTags)
        // A tag with a null id is sent as -1.
        selectedTagIds = checkedTags.map { it.id ?: -1L }
        userTasks = mutableListOf()
        _tasks.value = TaskLoadState.Received(userTasks)
        page = 1
        lastPageEmpty = false
        fetchTasks()
    }

    /**
     * Uses the stored page number together with the current filters; nothing is requested after an
     * empty page.
     */
    fun loadNextPage() {
        if (!lastPageEmpty) {
            page += 1
            fetchTasks(showLoading = false)
        }
    }
}
