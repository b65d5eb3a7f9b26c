/*
 * Binds one program group row from a UserRalteRen. bind sets the spacing, the expansion state, the
 * header texts, the control visibility, the cover, the nested task list and finally the click
 * listeners. The nested TaskListAdapter is created once per holder in init, so later binds only
 * refresh its counters, callbacks and list. Header, program and nested task clicks all become
 * TaskListEvents that are passed to onEvent.
 */
package app.task.card

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.TaskListEvent
import app.ui.binding.ProgramGroupBinding
import app.ui.dp
import app.ui.listeners.RecyclerTouchListener
import app.ui.setOnClick
import app.unit.adapter.TaskListAdapter
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.Task
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserRalteRen
import com.evrinex.evrinex.core.common.utils.loadImage
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R

/**
 * ViewHolder that renders a whole program group (header + nested tasks).
 */
internal class ProgramGroupViewHolder(
    itemView: View,
    private var styles: Map<String, String?>,
    private val onEvent: (TaskListEvent) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ProgramGroupBinding.bind(itemView)

    /**
     * The flag makes the touch listener get added once per holder rather than once per bind.
     */
    private var touchListenerAdded = false

    /**
     * Adapter instance that renders nested tasks of single program.
     */
    private val adapter by lazy {
        TaskListAdapter(
            itemInCarousel = true,
            stylesMap = styles,
        )
    }

    /**
     * Reading adapter here forces the lazy instance to be created with the holder, using the
     * styles given at construction.
     */
    init {
        binding.tasksRecyclerView.adapter = adapter
    }

    /**
     * Creates placeholder when program has no active task to display.
     */
    private fun createNoActiveTask(taskProgram: TaskProgram?): UserTask {
        // buildTaskList recognises this tag, so a placeholder already in the list stops another
        // one from being added.
        return UserTask(
            task = Task(taskProgram = taskProgram),
            taskProgram = taskProgram,
            userTaskItemType = "no_active_tasks_tag",
        )
    }

    /**
     * Binds click listeners (header and program click).
     */
    private fun bindClickListeners(programGroup: UserRalteRen) {
        binding.arrowContainer.setOnClickListener {
            // The holder does not flip expansion itself. It only reports the toggle, and
            // setTasksExpanded applies isExpanded at bind time.
            onEvent(TaskListEvent.ToggleExpanded(programGroup))
        }

        if (programGroup.isFeaturedTasksBlock) {
            // Clearing the listener also removes one left by an earlier bind of this recycled
            // holder.
            binding.clickableProgramContainer.setOnClickListener(null)
        } else {
            binding.clickableProgramContainer.setOnClick {
                // Nothing is emitted when the group has no taskProgram.
                programGroup.taskProgram?.let { onEvent(TaskListEvent.OpenProgramScreen(it)) }
            }
        }
    }

    /**
     * Updates arrow and recycler state according to expansion flag.
     */
    private fun setTasksExpanded(expanded: Boolean) {
        // A collapsed list is GONE, so it takes no space. The arrow points down when expanded and
        // up when collapsed.
        binding.tasksRecyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.arrowImage.setImageResource(
            if (expanded) R.drawable.arrow_line_down else R.drawable.arrow_line_up,
        )
    }

    /**
     * Fills header with program title and active/completed counters.
     */
    private fun bindProgramHeader(programGroup: UserRalteRen) {
        binding.programTitle.text = programGroup.taskProgram?.title
        // Missing counters are shown as 0.
        binding.activeCount.setTranslatedText(
            R.string.label_count_active,
            quantity = programGroup.activeTasksCount ?: 0,
        )
        binding.completedCount.setTranslatedText(
            R.string.label_count_completed,
            quantity = programGroup.completedTasksCount ?: 0,
        )
    }

    /**
     * Adjusts margins/heights depending on whether group is rendered under featured block.
     */
    private fun applySpacing(isUnderFeaturedTasks: Boolean) {
        // Example: under featured tasks the top margin is 0 and the spacer is 56dp; elsewhere they
        // are 16dp and 74dp. The cast below throws if contentContainer's layout params are not
        // MarginLayoutParams.
        val verticalPadding = if (isUnderFeaturedTasks) 0 else 16.dp
        val contentSpacerHeight = if (isUnderFeaturedTasks) 56.dp else 74.dp
        (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, verticalPadding, 0, 0)
        binding.spacer.layoutParams.height = contentSpacerHeight
    }

    /**
     * Loads program cover image or falls back to placeholder.
     */
    private fun loadProgramImage(imageUrl: String?) {
        if (!imageUrl.isNullOrBlank()) {
            // The target size comes from the declared layout params, not from the measured view.
            loadImage(
                url = imageUrl,
                imageView = binding.programImage,
                width = binding.programImage.layoutParams.width,
                height = binding.programImage.layoutParams.height,
            )
        } else {
            Picasso.get()
                .load(R.drawable.featured_thumb)
                .fit()
                .centerCrop()
                .into(binding.programImage)
        }
    }

    /**
     * Configures nested adapter/listeners and submits tasks list for current program.
     */
    private fun bindTaskList(programGroup: UserRalteRen) {
        // Returning false means events are never consumed. Stopping a settling scroll on touch
        // down keeps RecyclerView from treating that touch as a drag, so the tap can reach the
        // nested item.
        if (!touchListenerAdded) binding.tasksRecyclerView.addOnItemTouchListener(object : RecyclerTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent,
            ): Boolean {
                // Stop a settling scroll on touch down
                if (e.action == MotionEvent.ACTION_DOWN) {
                    if (rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                        rv.stopScroll()
                    }
                }
                return false
            }
        })
        touchListenerAdded = true

        // A missing count reaches the adapter as 0.
        adapter.tasksLeftCount = programGroup.tasksLeftCount ?: 0

        // Callbacks are reassigned on each bind so they capture the current group, whose program
        // id is passed into TaskClick.
        adapter.onViewTaskHistoryClick = { onEvent(TaskListEvent.OpenTaskHistory(it)) }
        adapter.onProgramClick = { onEvent(TaskListEvent.OpenProgramScreen(it)) }
        adapter.onTaskClick = { userTask, position ->
            onEvent(
                TaskListEvent.TaskClick(
                    task = userTask,
                    position = position,
                    programId = programGroup.taskProgram?.id,
                ),
            )
        }

        // The adapter receives the result of copy() for each task, not the group's own task
        // objects.
        val completeTaskList = buildTaskList(programGroup)
            .map { userTask -> userTask.copy() }

        adapter.submitList(completeTaskList)
    }

    /**
     * Hides/unhides buttons when block represents featured tasks group.
     */
    private fun updateVisibility(programGroup: UserRalteRen) {
        binding.arrowContainer.visibility =
            if (programGroup.isFeaturedTasksBlock) View.GONE else View.VISIBLE
        binding.dotImage.visibility =
            if (programGroup.isFeaturedTasksBlock) View.GONE else View.VISIBLE
        binding.completedCount.visibility =
            if (programGroup.isFeaturedTasksBlock) View.GONE else View.VISIBLE
    }

    /**
     * Builds final list of tasks. Prepends placeholder when there are no active tasks and
     * appends a "show more" item when more items are available.
     */
    private fun buildTaskList(userRalteRen: UserRalteRen): List<UserTask> {
        val rawTaskList = userRalteRen.combinedTaskList
        // A null or empty list yields only the placeholder, with no show-more item.
        if (rawTaskList.isNullOrEmpty()) {
            return listOf(createNoActiveTask(userRalteRen.taskProgram))
        }

        val tasksList = mutableListOf<UserTask>()
        // An existing placeholder counts as active, so a second one is never prepended.
        val hasActiveTask = rawTaskList.any {
            it.isAvailable ||
                it.inProgress ||
                it.userTaskItemType == "no_active_tasks_tag"
        }

        // Example: three completed tasks give four items, with the placeholder first.
        if (!hasActiveTask) {
            tasksList.add(createNoActiveTask(userRalteRen.taskProgram))
        }

        tasksList.addAll(rawTaskList)

        val activeTasksCount = userRalteRen.activeTasksCount ?: 0

        // Example: 10 tasks and an active count of 14 give 11 items, ending with show-more. With 9
        // tasks and the same count, no show-more item is added.
        if (rawTaskList.size == 10 && activeTasksCount > 10) {
            tasksList.add(
                UserTask(
                    task = rawTaskList.last().task,
                    userTaskItemType = "show_more_tasks_tag",
                ),
            )
        }

        return tasksList
    }

    /**
     * Entry point: binds header, tasks recycler and click listeners.
     */
    fun bind(userRalteRen: UserRalteRen, isUnderFeaturedTasks: Boolean) {
        // Each step runs on every bind because a recycled holder still shows the previous group's
        // state.
        applySpacing(isUnderFeaturedTasks)
        setTasksExpanded(userRalteRen.isExpanded)
        bindProgramHeader(userRalteRen)
        updateVisibility(userRalteRen)
        loadProgramImage(userRalteRen.taskProgram?.cover)
        bindTaskList(userRalteRen)
        bindClickListeners(userRalteRen)
    }
}
