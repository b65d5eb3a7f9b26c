/*
 * Shows the user's task history as a paged list with program, tag and status filter chips and a
 * hide-archived toggle, all driven by a Koin-provided view model. Each observed stream carries a
 * sealed state, and a matching render method turns it into shimmer, enabled, visibility, color and
 * text changes on the binding. Tapping a chip opens a dialog or sheet seeded with copies of the
 * items the view model has already loaded. The chosen items go back to the view model, which emits
 * new filter states that restyle the chips. Tapping a task opens the details screen for a result,
 * and OK results are handed back to the view model.
 */
package com.evrinex.evrinex.core.task.refactor.view.ui.history

import app.unit.adapter.TaskListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.details.UserTaskDetailsActivity
import com.yanbal.android.maya.pe.R
import databinding.TaskHistoryBinding
import app.ui.dpToPx
import app.ui.observeNotNull
import app.ui.setOnSafeClickListener
import app.ui.setShapeColor
import app.ui.setShimmerVisible
import app.ui.setSolidColor
import app.ui.setStrokeColor
import app.ui.toColorFilter
import app.ui.withAlpha
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.task.filter.FilterState
import app.task.filter.ProgramLoadState
import app.task.filter.StatusSelectorState
import app.task.filter.TagsLoadState
import app.task.filter.TaskLoadState
import statusfilter.StatusSelectorDialog
import tags.selector.TagsSelectorSheet
import todo.filter.ListFilterDialog
import task.viewmodel.TaskHistoryViewModel

class TaskHistoryScreen : BaseToolbarActivity() {
    private val viewModel: TaskHistoryViewModel by viewModel()
    private lateinit var binding: TaskHistoryBinding

    /**
     * Built on first access, which happens in setupTaskList. Scrolling to the end calls
     * onLoadMore, which asks the view model for the next page, and a row click routes to
     * openTaskDetails.
     */
    private val taskAdapter: TaskListAdapter by lazy {
        TaskListAdapter(
            stylesMap = themeConfigProvider.getLocalizedLabels(locale),
            onTaskClick = ::openTaskDetails,
            onLoadMore = { viewModel.loadNextPage() }
        )
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onDetailsResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()

        // Runs last, after the views are configured and the observers are attached. The extras may
        // be null when the intent carries none.
        viewModel.restoreState(intent?.extras)
    }

    /**
     * Resolved lazily because a Context cannot read resources before the activity is created. The
     * first use comes only after onCreate.
     */
    private val lightColor by lazy { ContextCompat.getColor(this, R.color.n50) }
    private val mediumColor by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val darkColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    private fun onDetailsResult(result: ActivityResult) {
        // Cancelled results and any other result codes are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onTaskResult(result.data)
        }
    }

    private fun observeViewModel() {
        viewModel.tagsState.observeNotNull(this, ::renderTagFilterState)
        viewModel.programsState.observeNotNull(this, ::renderProgramFilterState)
        viewModel.filters.observeNotNull(this, ::renderFilterState)
        viewModel.tasksState.observeNotNull(this, ::renderTaskListState)
        // The events stream carries status-selector states, such as the request to open the status
        // dialog.
        viewModel.events.observeNotNull(this, ::renderStatusFilterState)
    }

    private fun renderStatusFilterState(state: StatusSelectorState) {
        when(state) {
            is StatusSelectorState.StatusesIdle -> {
                binding.statusesFilterRoot.visibility = GONE
            }
            is StatusSelectorState.OpenStatusesSelector -> {
                // The dialog receives copies of each status item, so it works on its own instances
                // rather than the objects held in the view model's state.
                StatusSelectorDialog().apply {
                    arguments = bundleOf("statuses_filter_extra" to state.statuses.map { it.copy() })
                    setOnApplyListener { statuses ->
                        viewModel.onStatusesSelected(statuses = statuses.toMutableList())
                    }
                }.show(supportFragmentManager, "StatusSelector")
            }
        }
    }

    private fun renderProgramFilterState(state: ProgramLoadState) {
        // Completed hides the shimmer and shows the program chip only when at least one program
        // exists. Error hides the shimmer and leaves the chip's visibility as it was. Idle shows
        // the shimmer.
        when(state) {
            is ProgramLoadState.Completed -> {
                binding.shimmerProgramFilter.setShimmerVisible(false)
                updateProgramsFilterVisibility(programs = state.items)
            }
            is ProgramLoadState.Error -> {
                binding.shimmerProgramFilter.setShimmerVisible(false)
                showMessage(state.message)
            }
            ProgramLoadState.ProgramIdle -> {
                binding.shimmerProgramFilter.setShimmerVisible(true)
            }
        }
    }

    private fun renderTagFilterState(state: TagsLoadState) {
        // Mirrors renderProgramFilterState for tags: the chip is shown only when the loaded tag
        // list is non-empty.
        when(state) {
            is TagsLoadState.Completed -> {
                binding.shimmerTagFilter.setShimmerVisible(false)
                updateTagsFilterVisibility(tags = state.items)
            }
            is TagsLoadState.Error -> {
                binding.shimmerTagFilter.setShimmerVisible(false)
                showMessage(state.message)
            }
            TagsLoadState.TagsIdle -> {
                binding.shimmerTagFilter.setShimmerVisible(true)
            }
        }
    }

    private fun renderTaskListState(state: TaskLoadState) {
        // TaskIdle is treated as a load in progress.
        when(state) {
            TaskLoadState.TaskIdle -> {
                setLoading(true)
            }

            is TaskLoadState.Error -> {
                setLoading(false)
                showMessage(state.message)
            }

            is TaskLoadState.Received -> {
                setLoading(false)
                showTasks(state.items)
            }
        }
    }

    private fun renderFilterState(state: FilterState) {
        // Both status variants render through the same chip. FilterIdle resets only the program
        // and tag chips to their unselected look, not the status chip.
        when(state) {
            is FilterState.CheckedPrograms -> renderProgramsFilter(state.items)
            is FilterState.CheckedStatuses -> renderStatusesFilter(state.items)
            is FilterState.CheckedStatusItems -> renderStatusesFilter(state.items)
            is FilterState.CheckedTags -> renderTagsFilter(state.items)
            FilterState.FilterIdle -> {
                renderProgramsFilter(emptyList())
                renderTagsFilter(emptyList())
            }
            is FilterState.HideArchived -> setHideArchivedChecked(state.hideArchived)
        }
    }

    /**
     * A true argument means loading: it disables the three chips, shows the shimmer and hides both
     * the list and the empty view. A false argument leaves those two views hidden until showTasks
     * decides which one to show.
     */
    private fun setLoading(isEnable: Boolean) {
        with(binding) {
            programsFilterRoot.isEnabled = !isEnable
            tagsFilterRoot.isEnabled = !isEnable
            statusesFilterRoot.isEnabled = !isEnable
            shimmerViewContainer.setShimmerVisible(isEnable)

            if (isEnable) {
                taskList.visibility = GONE
                emptyListRoot.visibility = GONE
            }
        }
    }

    private fun showTasks(items: List<UserTask>) {
        // New instances of each task are submitted to the adapter rather than the objects held in
        // the view model's state.
        taskAdapter.submitList(items.map { it.copy() })

        // Exactly one of the list or the empty-state view ends up visible. For example, zero items
        // shows only the empty message.
        binding.taskList.visibility = if (items.isNotEmpty()) VISIBLE else GONE
        binding.emptyListRoot.visibility = if (items.isNotEmpty()) GONE else VISIBLE
    }

    private fun updateTagsFilterVisibility(tags: List<Tag>) {
        binding.tagsFilterRoot.visibility = if (tags.isNotEmpty()) VISIBLE else GONE
    }

    private fun updateProgramsFilterVisibility(programs: List<TaskProgram>) {
        binding.programsFilterRoot.visibility = if (programs.isNotEmpty()) VISIBLE else GONE
    }

    private fun renderTagsFilter(tags: List<Tag>) {
        with(binding) {
            setupFilter(tagsFilterRoot, tagsArrowIcon, tagsFilter, tags.size)
            setFilterText(
                whenEmpty = "tags_key",
                textView = tagsFilter,
                items = tags
            )
        }
    }

    private fun renderStatusesFilter(statuses: List<StatusItem>) {
        with(binding) {
            setupFilter(statusesFilterRoot, statusesArrowIcon, statusesFilter, statuses.size)
            setFilterText(
                whenEmpty = "statuses_key",
                textView = statusesFilter,
                items = statuses
            )
        }
    }

    private fun renderProgramsFilter(programs: List<TaskProgram>) {
        with(binding) {
            setupFilter(programsFilterRoot, programArrowIcon, programsFilter, programs.size)
            setFilterText(
                whenEmpty = "programs_key",
                textView = programsFilter,
                items = programs
            )
        }
    }

    // Highlights the filter with the secondary color when anything is selected
    private fun setupFilter(root: View, arrowIcon: ImageView, textView: TranslatableCompatTextView, count: Int) {
        // With no selection the chip uses neutral colors. With any selection, for example two
        // tags, the background becomes the secondary color at 16% alpha and the arrow and text
        // take the secondary color.
        if (count == 0) {
            root.background.setShapeColor(lightColor, 0)
            arrowIcon.colorFilter = mediumColor.toColorFilter()
            textView.setTextColor(mediumColor)
        } else {
            root.background.setShapeColor(colorSecondary.withAlpha(0.16f), 0)
            arrowIcon.setColorFilter(colorSecondary)
            textView.setTextColor(colorSecondary)
        }
    }

    // Shows the single selected item's name, a count, or the "all" label
    @SuppressLint("SetTextI18n")
    private fun setFilterText(items: List<*>, textView: TranslatableCompatTextView, whenEmpty: String) {
        // The key chooses both the label set and the cast applied to the first item, so callers
        // must pass items of the matching type or the cast throws. For programs, three items show
        // label_n_programs with the count 3, one item shows its title, and zero shows the
        // all-programs label. Where no count applies, -1 is passed.
        when (whenEmpty) {
            "programs_key" -> {
                if (items.isNotEmpty()) {
                    if (items.size == 1) {
                        textView.text = (items.first() as TaskProgram).title
                    } else {
                        textView.setTranslatedText(R.string.label_n_programs, items.size)
                    }
                } else {
                    textView.setTranslatedText(R.string.label_all_programs, -1)
                }
            }
            "tags_key" -> {
                if (items.isNotEmpty()) {
                    if (items.size == 1) {
                        textView.text = (items.first() as Tag).title
                    } else {
                        textView.setTranslatedText(R.string.label_n_tags, items.size)
                    }
                } else {
                    textView.setTranslatedText(R.string.label_task_list_all_tags, -1)
                }
            }
            "statuses_key" -> {
                // Only a single status shows its name. Zero or several statuses both fall back to
                // the all-statuses label.
                if (items.size == 1) {
                    textView.text = (items.first() as StatusItem).statusName
                } else {
                    textView.setTranslatedText(R.string.label_all_statuses, -1)
                }
            }
        }
    }

    private fun setupStatusesLabel() {
        // Gives the status chip its initial text before any filter state arrives.
        binding.statusesFilter.setTranslatedText(R.string.label_all_statuses, -1)
    }

    /**
     * setupTaskList attaches the lazily built adapter here, which creates it for the first time.
     */
    private fun setupViews() {
        setupHeader()
        setupTaskList()
        setupStatusesLabel()
        setupBackButton()
        setupHideArchived()

        binding.emptyListMessage.setTranslatedText(R.string.msg_you_have_not_completed_any_tasks_yet, -1)

        binding.tagsFilterRoot.setOnSafeClickListener { openTagFilter() }
        binding.programsFilterRoot.setOnSafeClickListener { openProgramFilter() }
        binding.statusesFilterRoot.setOnSafeClickListener { openStatusFilter() }
    }

    private fun openProgramFilter() {
        ListFilterDialog<TaskProgram>().apply {
            // If programs have not finished loading, the list extra is null rather than an empty
            // list.
            arguments = bundleOf(
                "filters_list" to (viewModel.programsState.value as? ProgramLoadState.Completed)?.items?.map { it.copy() },
                "filters_title" to R.string.label_task_programs
            )
            setOnApplyListener { programs -> viewModel.onProgramsSelected(programs) }
        }.show(supportFragmentManager, "ListFilterSelector")
    }

    private fun openStatusFilter() {
        viewModel.openStatusFilter()
    }

    private fun openTagFilter() {
        TagsSelectorSheet().apply {
            arguments = bundleOf("tags_extras_bundle_arguments" to (viewModel.tagsState.value as? TagsLoadState.Completed)?.items?.map { it.copy() })
            // Tags are handled the same way as programs: copies of the loaded tags are passed in,
            // or null if tags are not yet Completed.
            setOnTagsSelectedListener { tags -> viewModel.onTagsSelected(tags) }
        }.show(supportFragmentManager, "TagsSelector")
    }

    private fun setupHideArchived() {
        // The row starts unchecked, and only a later HideArchived filter state changes its look. A
        // click is forwarded to the view model's toggleSortOrder.
        binding.hideArchivedRoot.setOnSafeClickListener { viewModel.toggleSortOrder() }
        setHideArchivedChecked(false)
        binding.hideArchivedText.setTranslatedText(R.string.label_hide_archived, -1)
    }

    private fun setHideArchivedChecked(isChecked: Boolean) {
        // When checked, the text gets a leading check drawable tinted with the secondary color,
        // and the row takes the same 16% tint and secondary text color as a selected filter chip.
        if (isChecked) {
            binding.hideArchivedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done_white_16dp, 0, 0, 0)
            binding.hideArchivedText.compoundDrawables[0].colorFilter = colorSecondary.toColorFilter()
            binding.hideArchivedRoot.background.setShapeColor(colorSecondary.withAlpha(0.16f), 0)
            binding.hideArchivedText.setTextColor(colorSecondary)
        } else {
            // When unchecked, the drawable is removed and the row returns to the neutral colors.
            binding.hideArchivedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.hideArchivedRoot.background.setShapeColor(lightColor, 0)
            binding.hideArchivedText.setTextColor(mediumColor)
        }
    }

    private fun setupBackButton() {
        binding.backToTasksButton.background.setSolidColor(Color.WHITE)
        // The white button gets a secondary-colored outline that is 1dp wide, converted to pixels.
        binding.backToTasksButton.background.setStrokeColor(colorSecondary, 1.dpToPx())

        binding.backToTasksText.setTextColor(colorSecondary)
        binding.backToTasksText.setTranslatedText(R.string.label_back_to_tasks, -1)

        binding.backToTasksButton.setOnClickListener {
            startActivity(Intent(this, HomeScreen::class.java).apply {
                // REORDER_TO_FRONT brings an existing home activity in this task forward instead
                // of stacking a new copy. finish then removes the history screen.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            })
            finish()
        }
    }

    private fun setupTaskList() {
        binding.taskList.adapter = taskAdapter
    }

    private fun setupHeader() {
        with(binding.toolbar) {
            setupToolbar(root, false)
            root.setBackgroundColor(Color.WHITE)
            icon.setColorFilter(darkColor)
            // The toolbar icon opens global search rather than navigating back.
            icon.setOnClickListener { openSearch() }
            title.setTextColor(darkColor)
            title.setTranslatedText(R.string.button_task_history, -1)
        }
    }

    private fun openSearch() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    private fun openTaskDetails(task: UserTask, position: Int) {
        val programId = task.taskProgram?.id

        // The details screen receives the legacy model, the row position and the task id. The
        // result comes back through onDetailsResult.
        detailsLauncher.launch(
            Intent(this, UserTaskDetailsActivity::class.java).apply {
                putExtra("user_task_extra", task.toLegacyModel())
                putExtra("selected_user_task_position_extra", position)
                putExtra("user_task_extra_id", task.id)

                // The program id is added only when the task has a program, converted to Long.
                if(programId != null) {
                    putExtra("program_id_extra", programId.toLong())
                }

                if (task.isFromFeaturedBlock) {
                    // The extra is present only for featured tasks, and it holds its own key as
                    // its value.
                    putExtra("is_from_featured_block_extra", "is_from_featured_block_extra")
                }

            }
        )
    }
}
