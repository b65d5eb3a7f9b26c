/*
 * Shows one task program with a header (cover, title, expandable description), a paged list of the
 * user's tasks, and two chips that filter those tasks by status and by tag. The activity keeps no
 * list data itself: user actions go to TaskProgramViewModel, and the screen redraws from four
 * LiveData streams (program, tags, filterState, tasks), each routed to its own handle method.
 * onCreate sets the binding, wires the views and starts observing before restoreState is called
 * with the launch extras, since every handler writes through the binding. A new-task broadcast
 * receiver is registered only while the activity is resumed. A reload popup, shown after the first
 * layout, calls onPopupClicked, which resets the view model.
 */
package com.evrinex.evrinex.core.program.view.ui

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.programs.viewmodel.TaskProgramViewModel
import app.task.filter.FilterState
import app.task.filter.ProgramReceivedState
import app.task.filter.TagsLoadState
import app.task.filter.TaskLoadState
import app.ui.NotificationPopupController
import app.ui.applyColorFilter
import app.ui.observeLiveDataActivity
import app.ui.srcAtopFilter
import app.ui.withAlpha
import app.unit.adapter.TaskListAdapter
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.customs.views.NotificationPopupView
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.details.UserTaskDetailsActivity
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import databinding.ActivityTaskProgramBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusfilter.StatusSelectorDialog
import tags.selector.TagsSelectorSheet

class TaskProgramScreen : BaseToolbarActivity(), NotificationPopupView.OnPopupClickedListener {

    /**
     * Koin's viewModel delegate supplies the instance, which is resolved on first access.
     */
    private val viewModel: TaskProgramViewModel by viewModel()

    private lateinit var binding: ActivityTaskProgramBinding

    /**
     * The value is read at call time, so the later declaration of showBackButton is fine; it
     * starts true and is never reassigned in this class.
     */
    override fun hasBackButton(): Boolean = showBackButton

    private var showBackButton = true

    /**
     * The adapter is created lazily when setupTaskList first reads it, not while the activity is
     * being constructed. Its callbacks lead back here to open history or details, and onLoadMore
     * asks the view model for the next page, which comes back through the tasks stream into
     * showTasks.
     */
    private val taskAdapter by lazy {
        TaskListAdapter(
            stylesMap = themeConfigProvider.getLocalizedLabels(locale),
            onViewTaskHistoryClick = { program -> openTaskHistory(program) },
            onTaskClick = { task, position -> openTaskDetails(task, position) },
            onLoadMore = { viewModel.loadNextPage() }
        )
    }

    /**
     * The popup is shown once, after the first layout pass, and hidden when a new-task broadcast
     * arrives.
     */
    private val snackbarHelper = NotificationPopupController()

    /**
     * Only the new-task action is handled: the view model's tag cache is cleared and the reload
     * popup is hidden. Any other action is ignored.
     */
    private val newTaskReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "broadcast_event_new_task_available") {
                viewModel.clearTagCache()
                snackbarHelper.hide()
            }
        }
    }

    /**
     * The launcher is registered in a field initializer because the Activity Result API requires
     * registration before the activity starts. Only RESULT_OK results pass their data to
     * updateTaskFromIntent; cancelled results change nothing.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.updateTaskFromIntent(result.data)
        }
    }

    /**
     * This guard lets applyTitle set the toolbar title only once.
     */
    private var hasSetTitle = false

    /**
     * These colours are lazy because resources can only be resolved once the activity has a
     * context, which is after construction.
     */
    private val colorN50 by lazy { ContextCompat.getColor(this, R.color.n50) }
    private val colorN500 by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val colorN900 by lazy { ContextCompat.getColor(this, R.color.n900) }

    private val arrowDownDrawable by lazy {
        // mutate() gives this instance its own state, so the tint set in bindProgram does not
        // spread to other users of the same drawable resource.
        ContextCompat.getDrawable(this, R.drawable.arrow_line_down)?.mutate()
    }

    private val arrowUpDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.arrow_line_up)?.mutate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        observeViewModel()
        // The extras may be null when the activity is launched without them; the view model
        // receives that null as is.
        viewModel.restoreState(intent?.extras)
    }

    companion object {
        /**
         * These keys choose the branch in bindFilterLabel and decide which item type it casts to.
         */
        const val STATUS_FILTER_KEY = "statuses_key"
        const val TAGS_FILTER_KEY = "tags_key"
    }

    private fun initViews() {
        initToolbar()
        initTexts()
        setupStatusFilter()
        setupLayoutListener()
        setupLayoutTransition()
        setupTaskList()

        binding.showMoreRoot.setOnClickListener {
            toggleDescription()
        }

        binding.tagsFilterRoot.setOnClickListener {
            showTagsSelector()
        }
    }

    private fun initToolbar() {
        binding.toolbarLayout.apply {
            setupToolbar(this.toolbar, false)
            this.toolbar.setBackgroundColor(Color.WHITE)
            this.searchIcon.setColorFilter(colorSecondary)
            this.searchIcon.setOnClickListener { openGlobalSearch() }
            this.titleText.setTextColor(colorN900)
            this.titleText.setTranslatedText(R.string.label_task_programs, -1)
        }
    }

    private fun initTexts() {
        binding.yourTasksLabel.apply {
            setTranslatedText(R.string.label_your_tasks, -1)
            setTextColor(ContextCompat.getColor(this@TaskProgramScreen, R.color.n500))
        }

        binding.viewTaskHistory.apply {
            setTranslatedText(R.string.button_see_task_history, -1)
            setTextColor(colorSecondary)

            // The link does something only once a program has been received; before that, a tap
            // does nothing.
            setOnClickListener {
                (viewModel.program.value as? ProgramReceivedState.Received)?.program
                    ?.let { openTaskHistory(it) }
            }
        }

        binding.emptyListTitle.setTranslatedText(R.string.msg_you_currently_dont_have_any_tasks_to_do, -1)
        binding.emptyListSubtitle.setTranslatedText(R.string.msg_check_back_later_for_more_tasks_and_programs_to_complete, -1)
    }

    // Sets up the reload popup once the first layout pass is done.
    private fun setupLayoutListener() {
        binding.coordinator.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        showReloadSnackbar()
                        // The listener removes itself, so the popup appears after the first layout
                        // pass only and not on every later relayout.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }
    }

    private fun setupStatusFilter() {
        binding.statusesFilterRoot.apply {
            // Unlike the tag chip, the status chip is shown at once with the all-statuses label
            // and no shimmer, because its items come from viewModel.statusItems rather than from a
            // load state.
            visibility = View.VISIBLE

            setOnClickListener { showStatusSelector() }
        }

        binding.statusesFilter.setTranslatedText(R.string.label_task_list_all_statuses, -1)
        binding.shimmerStatusFilter.visibility = View.GONE
    }

    private fun setupTaskList() {
        binding.taskList.adapter = taskAdapter
    }

    private fun setupLayoutTransition() {
        // CHANGING transitions animate the header over 150 ms when the description expands or
        // collapses.
        binding.headerContent.layoutTransition = LayoutTransition().apply {
            setDuration(150L)
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    private fun toggleDescription() {
        // Exactly 3 max lines counts as collapsed, matching the threshold in bindProgram. For
        // example, a 7-line description goes from 3 to 7 lines on expand and back to 3 on
        // collapse, and the label and arrow switch with it.
        val isCollapsed = binding.programDescription.maxLines == 3

        binding.programDescription.maxLines =
            if (isCollapsed) {
                binding.showMoreLabel.setTranslatedText(R.string.button_show_less, -1)
                binding.arrowIcon.setImageDrawable(arrowUpDrawable)

                binding.programDescription.lineCount
            } else {
                binding.showMoreLabel.setTranslatedText(R.string.button_show_more, -1)
                binding.arrowIcon.setImageDrawable(arrowDownDrawable)
                3
            }
    }

    private fun showStatusSelector() {
        StatusSelectorDialog().apply {
            // Each status item is copied so the dialog edits its own objects; the view model
            // learns of a change only through onStatusFiltersChanged when the user applies.
            arguments = bundleOf("statuses_filter_extra" to viewModel.statusItems.map { it.copy() })

            setOnApplyListener {
                viewModel.onStatusFiltersChanged(it)
            }
        }.also {
            it.show(supportFragmentManager, "StatusSelector")
        }
    }

    private fun showTagsSelector() {
        TagsSelectorSheet().apply {
            arguments = bundleOf(
                "tags_extras_bundle_arguments" to (viewModel.tags.value as? TagsLoadState.Completed)?.items?.map {
                    it.copy()
                }
            )

            setOnTagsSelectedListener {
                viewModel.onTagsChanged(it)
            }
        }.also {
            it.show(supportFragmentManager, "TagsSelector")
        }
    }

    private fun openGlobalSearch() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    private fun openTaskDetails(userTask: UserTask, adapterPosition: Int) {
        // Before a program is received this is null, and program_id_extra is then left out of the
        // intent.
        val program = (viewModel.program.value as? ProgramReceivedState.Received)?.program

        activityResultLauncher.launch(
            Intent(this, UserTaskDetailsActivity::class.java).apply {
                putExtra("user_task_extra", userTask.toLegacyModel())
                putExtra("selected_user_task_position_extra", adapterPosition)
                putExtra("user_task_extra_id", userTask.id)
                program?.id?.let { putExtra("program_id_extra", it) }
                if (userTask.isFromFeaturedBlock) {
                    // The flag's value is simply the same string as its key.
                    putExtra("is_from_featured_block_extra", "is_from_featured_block_extra")
                }
            }
        )
    }

    private fun openTaskHistory(program: TaskProgram) {
        val openTaskHistoryIntent = Intent(this, TaskHistoryScreen::class.java)

        // History is narrowed to this program by a one-element long array; with no id, the history
        // screen opens with no program extra.
        program.id?.let {
            openTaskHistoryIntent.putExtra("selected_programs_hydra_ids", longArrayOf(it))
        }

        startActivity(openTaskHistoryIntent)
    }

    /**
     * Reached when the program state is ProgramCleared: the header and list give way to a
     * translated no-access message.
     */
    private fun showNoAccess() = with(binding) {
        headerContent.visibility = View.GONE
        taskList.visibility = View.GONE
        noAccessRoot.visibility = View.VISIBLE
        noAccessMessage.setTranslatedText(R.string.label_task_program_no_access, -1)
    }

    private fun bindProgram(program: TaskProgram) = with(binding) {
        // Both arrows are tinted on every bind; the earlier mutate() keeps the tint on these
        // instances.
        arrowDownDrawable?.colorFilter = colorSecondary.srcAtopFilter()

        arrowUpDrawable?.colorFilter = colorSecondary.srcAtopFilter()

        // This is the same placeholder that setLoading drives for the task list, so it stays
        // visible until a task state turns it off.
        shimmerViewContainer.startShimmer()
        shimmerViewContainer.visibility = View.VISIBLE

        Picasso.get()
            .load(program.cover)
            .fit()
            .centerCrop()
            .into(programCover)

        programTitle.text = program.title

        programDescription.visibility =
            if (!program.description.isNullOrBlank()) View.VISIBLE
            else View.GONE

        // The text is set even when the view is hidden for a null or blank description.
        programDescription.text = program.description

        // Posting waits for layout, since lineCount is not measured before then. A 5-line
        // description shows the show-more toggle; a 3-line one hides it.
        programDescription.post {
            if (programDescription.lineCount > 3) {
                showMoreRoot.visibility = View.VISIBLE

                arrowIcon.setImageDrawable(arrowDownDrawable)

                showMoreLabel.setTextColor(colorSecondary)
                showMoreLabel.setTranslatedText(R.string.button_show_more, -1)
            } else {
                showMoreRoot.visibility = View.GONE
            }
        }
    }

    private fun updateFilterChip(root: View, icon: ImageView, label: TranslatableCompatTextView, size: Int) {
        // A size of 0 means no filter is applied, so the chip is neutral grey. Any selection tints
        // the background with the secondary colour at 16% alpha and colours the icon and label
        // with it.
        when (size) {
            0 -> {
                root.background.applyColorFilter(colorN50, 0)
                icon.colorFilter = colorN500.srcAtopFilter()
                label.setTextColor(colorN500)
            }
            else -> {
                root.background.applyColorFilter(colorSecondary.withAlpha(0.16f), 0)
                icon.setColorFilter(colorSecondary)
                label.setTextColor(colorSecondary)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindFilterLabel(list: List<Any>, view: TranslatableCompatTextView, filterKey: String) {
        when (filterKey) {
            TAGS_FILTER_KEY -> {
                when {
                    list.isEmpty() -> view.setTranslatedText(R.string.label_task_list_all_tags, -1)
                    list.size == 1 -> view.text = (list.first() as Tag).title
                    else -> view.setTranslatedText(R.string.label_n_tags, list.size)
                }
            }
            STATUS_FILTER_KEY -> {
                when {
                    list.isEmpty() -> view.setTranslatedText(R.string.label_task_list_all_statuses, -1)
                    list.size == 1 -> view.text = (list.first() as StatusItem).statusName
                    else -> {
                        view.text = list.size.toString() + " "
                        view.appendTranslated(R.string.ext_task_activity_dashboard_statuses, -1)
                    }
                }
            }
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // Each stream is tied to this activity's lifecycle through observeLiveDataActivity and has
        // its own handler below.
        observeLiveDataActivity(program, this@TaskProgramScreen) { handleProgramState(it) }

        observeLiveDataActivity(tags, this@TaskProgramScreen) { handleTagsState(it) }

        observeLiveDataActivity(filterState, this@TaskProgramScreen) { handleFilterState(it) }

        observeLiveDataActivity(tasks, this@TaskProgramScreen) { handleTaskListState(it) }
    }

    private fun handleProgramState(state: ProgramReceivedState) {
        // A received program fills the header and ends loading; a cleared program swaps the whole
        // screen for the no-access view.
        when (state) {
            is ProgramReceivedState.Received -> {
                bindProgram(state.program)
                hideLoading()
            }

            ProgramReceivedState.ProgramCleared -> {
                showNoAccess()
            }
        }
    }

    private fun handleTagsState(state: TagsLoadState) {
        // TagsIdle means tags are loading: the chip is disabled and its shimmer runs. Completed
        // hides the chip entirely when the program has no tags.
        when (state) {
            is TagsLoadState.Error -> {
                setTagsFilterLoading(false)
                showToast(state.message)
            }

            TagsLoadState.TagsIdle -> {
                setTagsFilterLoading(true)
            }

            is TagsLoadState.Completed -> {
                setTagsFilterLoading(false)
                updateTagsFilterVisibility(state.items)
            }
        }
    }

    private fun handleFilterState(state: FilterState) {
        // FilterIdle resets both chips to their empty, all-items look. Any other filter state is
        // ignored here.
        when (state) {
            is FilterState.CheckedStatusItems -> updateStatusFilter(state.items)

            is FilterState.CheckedTags -> updateTagsFilter(state.items)

            FilterState.FilterIdle -> {
                updateStatusFilter(listOf())
                updateTagsFilter(listOf())
            }

            else -> Unit
        }
    }

    private fun handleTaskListState(state: TaskLoadState) {
        // TaskIdle hides both the list and the empty view behind the shimmer; Received then picks
        // one of the two based on the item count.
        when (state) {
            is TaskLoadState.Error -> {
                setLoading(false)
                showToast(state.message)
            }

            TaskLoadState.TaskIdle -> {
                setLoading(true)
            }

            is TaskLoadState.Received -> {
                setLoading(false)
                showTasks(state.items)
            }
        }
    }

    private fun updateStatusFilter(filters: List<StatusItem>) {
        updateFilterChip(
            binding.statusesFilterRoot,
            binding.statusesArrowIcon,
            binding.statusesFilter,
            filters.size
        )

        bindFilterLabel(
            filters,
            binding.statusesFilter,
            STATUS_FILTER_KEY
        )
    }

    private fun updateTagsFilter(filters: List<Tag>) {
        updateFilterChip(
            binding.tagsFilterRoot,
            binding.tagsArrowIcon,
            binding.tagsFilter,
            filters.size
        )

        bindFilterLabel(
            filters,
            binding.tagsFilter,
            TAGS_FILTER_KEY
        )
    }

    private fun updateTagsFilterVisibility(list: List<Tag>) {
        binding.tagsFilterRoot.visibility =
            if (list.isNotEmpty()) View.VISIBLE
            else View.GONE
    }

    private fun setTagsFilterLoading(isLoading: Boolean) {
        // While loading, the chip is disabled, so the selector cannot open before any tags exist.
        binding.tagsFilterRoot.isEnabled = !isLoading

        binding.tagsFilterShimmer.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) startShimmer() else stopShimmer()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.shimmerViewContainer.visibility = if (isLoading) View.VISIBLE else View.GONE

        // Only the loading branch hides the list and the empty view. After an Error neither view
        // is shown again, because only showTasks makes one of them visible.
        if (isLoading) {
            binding.taskList.visibility = View.GONE
            binding.emptyListRoot.visibility = View.GONE
            binding.shimmerViewContainer.startShimmer()
        } else {
            binding.shimmerViewContainer.stopShimmer()
        }
    }

    private fun showTasks(tasks: List<UserTask>) {
        // Each task is copied before submission, so the adapter holds its own top-level objects
        // rather than the view model's.
        taskAdapter.submitList(tasks.map { it.copy() })
        // An empty page shows the empty-list message instead of the list.
        binding.taskList.visibility = if (tasks.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyListRoot.visibility = if (tasks.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun showReloadSnackbar() {
        // Passing this activity as the listener makes a tap on the popup call onPopupClicked.
        snackbarHelper.show(
            this,
            binding.coordinator,
            R.drawable.ic_refresh_white_24dp,
            translationManager.getTranslationValueByKey(R.string.button_task_updated),
            translationManager.getTranslationValueByKey(R.string.button_reload),
            this
        )
    }

    override fun onPause() {
        super.onPause()
        // This unregister pairs with the register in onResume, so broadcasts are received only
        // while the activity is resumed.
        unregisterReceiver(newTaskReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(newTaskReceiver, IntentFilter("broadcast_event_new_task_available"))
    }

    override fun onPopupClicked() {
        // The popup's reload action resets the whole view model state.
        viewModel.reset()
    }

    override fun applyTitle(text: String?) {
        // The text argument is ignored; the title is built from the received program's title and
        // id, for example "Sales 42". Calls made before the program arrives leave hasSetTitle
        // false, so a later call can still set the title.
        if (hasSetTitle) return

        (viewModel.program.value as? ProgramReceivedState.Received)?.program?.let { program ->
            super.applyTitle("${program.title} ${program.id}")
            hasSetTitle = true
        }
    }
}
