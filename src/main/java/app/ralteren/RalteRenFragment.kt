/*
 * Shows the user's tasks grouped by program, a strip of featured tasks and a toggle that hides
 * inactive programs. onCreateView inflates the binding, wires the views, subscribes to the view
 * model and asks once for featured tasks; onResume asks for the grouped list with the current
 * hideInactive flag. The LiveData callbacks re-enable the toggle, stop the loading shimmer and
 * pass copied items to the two adapters. Adapter events open the details, program or history
 * screens, and a successful details result goes back to the view model.
 */
package app.ralteren

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.unit.adapter.TaskGroupAdapter
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramsScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.details.UserTaskDetailsActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.PageRalteRenBinding
import app.event.TaskListEvent
import app.ui.listeners.RecyclerTouchListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ViewUtils
import app.ui.observeLiveDataFragment
import app.ui.toGradient
import task.viewmodel.TasksViewModel

class RalteRenFragment : BaseFragment(R.layout.layout_page_task_grouped) {

    //region Fields
    companion object

    //endregion

    private lateinit var binding: PageRalteRenBinding

    /**
     * Flipped by each toggle tap and passed to every refresh, onResume's included, so the filter
     * stays in force after returning from another screen.
     */
    private var hideInactive = false

    /**
     * The light and dark colours are the toggle's unchecked background and title colours. They are
     * lazy because requireContext only works once the fragment is attached; they are first read
     * from applyToggleStyle during onCreateView.
     */
    private val lightColor by lazy { ContextCompat.getColor(requireContext(), R.color.n50) }

    private val darkColor by lazy { ContextCompat.getColor(requireContext(), R.color.n500) }

    // Use `by lazy` to initialize lazily, but still access as a property
    private val brandSecondaryColor: Int by lazy {
        (localizedStrings["styles_color_brand_secondary_100"]
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary))
    }

    /**
     * One label map for the current locale, shared by both adapters and the brand colour lookup.
     * If the brand colour key is present but Color.parseColor cannot read it, that lookup throws
     * rather than falling back to the resource colour.
     */
    private val localizedStrings: Map<String, String?> by lazy {
        hostActivity.themeConfigProvider.getLocalizedLabels(hostActivity.locale)
    }

    //region Injection
    private val taskViewModel: TasksViewModel by viewModel()

    /**
     * The same adapter class serves both lists; the two differ only in which event handler they
     * call.
     */
    private val taskAdapter by lazy {
        TaskGroupAdapter(localizedStrings, ::onTaskListEvent)
    }

    private val featuredAdapter by lazy {
        TaskGroupAdapter(localizedStrings, ::onFeaturedTaskListEvent)
    }

    //endregion

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before observeViewModel, because every observer callback touches
        // binding.
        bindLayout(inflater, container)
        observeViewModel()
        // Featured tasks are fetched once per view creation, while the grouped list is refreshed
        // on every resume.
        taskViewModel.fetchFeaturedTasks()
        hostActivity.supportActionBar?.hide()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Also runs after coming back from the details, program or history screens, so changes
        // made there show up here.
        taskViewModel.refresh(hideInactive)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    //region Private functions
    private fun bindLayout(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the fragment hands the root to the framework by
        // returning it.
        binding = PageRalteRenBinding.inflate(inflater, container, false)
        setUpViews()
    }

    private fun setUpViews() {
        bindToggle()
        bindHeaders()
        bindLists()
        // The shimmer stays on until the first grouped list or an error arrives.
        showShimmer(true)
    }

    private fun bindHeaders() = with(binding) {
        with(yourProgramsText) {
            setTranslatedText(R.string.label_your_programs, -1)
            setTextColor(ContextCompat.getColor(hostActivity, R.color.n500))
        }

        with(seeAllText) {
            setTranslatedText(R.string.button_see_all, -1)
            setTextColor(hostActivity.colorSecondary)
            setOnClickListener(::openAllPrograms)
        }

        with(emptyTitle) {
            setTranslatedText(R.string.msg_you_currently_dont_have_any_tasks_to_do, -1)
        }

        with(emptySubtitle) {
            setTranslatedText(R.string.msg_check_back_later_for_more_tasks_and_programs_to_complete, -1)
        }
    }

    private fun bindToggle() = with(binding) {
        programsFilterTitle.setTranslatedText(R.string.label_hide_inactive_programs, -1)
        checkMark.setColorFilter(ViewUtils.srcAtopFilter(hostActivity.colorSecondary))
        // Shortens the fade-out to 150 ms, so the check mark disappears quickly when the filter is
        // turned off.
        programsFilterRoot.layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 150L)
        // Sets the starting look from hideInactive before any tap.
        applyToggleStyle()

        programsFilterRoot.setOnClickListener { onToggleClicked(this, it) }
    }

    // The toggle stays disabled until the refreshed task list or an error arrives
    private fun onToggleClicked(binding: PageRalteRenBinding, v: View) = with(binding.programsFilterRoot) {
        // The flag is flipped before refresh, so the view model receives the new value.
        isEnabled = false
        hideInactive = !hideInactive

        taskViewModel.refresh(hideInactive)
        applyToggleStyle()
    }

    private fun applyToggleStyle(): GradientDrawable = with(binding) {
        // Checked means a visible check mark, secondary title colour and brand secondary
        // background. Unchecked means no check mark, darkColor title and lightColor background.
        checkMark.setVisibility(if (hideInactive) View.VISIBLE else View.GONE)
        programsFilterTitle.setTextColor(if (hideInactive) hostActivity.colorSecondary else darkColor)

        programsFilterRoot.background.toGradient(
            if (hideInactive)
                brandSecondaryColor
            else
                lightColor,
            0
        )
    }

    private fun bindLists() { with(binding) {
        // One listener instance is attached to both lists. onInterceptTouchEvent always returns
        // false, so the listener never claims the gesture.
        val touchListener = object : RecyclerTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                super.onTouchEvent(rv, e)
            }

            // Stops a fling when the list is touched so the touch is not swallowed
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN
                    && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                ) {
                    rv.stopScroll()
                }

                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                super.onRequestDisallowInterceptTouchEvent(disallowIntercept)
            }
        }

        tasksList.setAdapter(taskAdapter)
        tasksList.addOnItemTouchListener(touchListener)

        featuredTasksRecycler.setAdapter(featuredAdapter)
        featuredTasksRecycler.addOnItemTouchListener(touchListener)
    } }

    private fun observeViewModel() { with(taskViewModel) {
        // Items are copied before submitting, so the adapter gets new instances rather than the
        // objects the view model emitted.
        getGroupedTasksLiveData().observeLiveDataFragment(this@RalteRenFragment) {
            binding.programsFilterRoot.isEnabled = true
            showShimmer(false)
            taskAdapter.submitTasks(it.map { it.copy() }.toMutableList(), true)
        }

        getFeaturedTasksLiveData().observeLiveDataFragment(this@RalteRenFragment) {
            with(binding) {
                // The featured strip takes no space when the list is empty.
                featuredTasksRecycler.setVisibility(if (it.isNotEmpty()) View.VISIBLE else View.GONE)
                featuredAdapter.submitList(it.map { it.copy() })
            }
        }

        // Errors get the same toggle re-enable and shimmer stop as a successful load, so the
        // screen never stays in loading; the message is shown as a long toast.
        errorLiveData.observeLiveDataFragment(this@RalteRenFragment) {
            binding.programsFilterRoot.isEnabled = true
            showShimmer(false)
            Toast.makeText(
                requireContext(),
                it,
                Toast.LENGTH_LONG
            ).show()
        }
    } }

    /**
     * Handles every event from the grouped list; expand and collapse state is kept in the view
     * model, not the adapter.
     */
    private fun onTaskListEvent(event: TaskListEvent) {
        when (event) {
            is TaskListEvent.TaskClick -> launchTaskDetails(event.task, event.position, event.programId)
            is TaskListEvent.ToggleExpanded -> taskViewModel.toggleExpanded(event.group)
            is TaskListEvent.OpenProgramScreen -> launchProgramScreen(event.program)
            is TaskListEvent.OpenTaskHistory -> launchTaskHistory(event.program)
        }
    }

    /**
     * Featured items only open task details; all other event types are ignored.
     */
    private fun onFeaturedTaskListEvent(event: TaskListEvent) {
        when (event) {
            is TaskListEvent.TaskClick -> launchTaskDetails(event.task, event.position, event.programId)

            else -> {}
        }
    }

    /**
     * The program id is added only when non-null, and the featured flag only for tasks from the
     * featured block. The screen is started through detailsLauncher so its result comes back here.
     */
    private fun launchTaskDetails(task: UserTask, position: Int, programId: Long?) {
        Intent(context, UserTaskDetailsActivity::class.java).apply {
            putExtra("user_task_extra", task.toLegacyModel())
            putExtra("selected_user_task_position_extra", position)
            putExtra("user_task_extra_id", task.id)
            programId?.let { putExtra("program_id_extra", it) }

            if(task.isFromFeaturedBlock) {
                putExtra("is_from_featured_block_extra", "is_from_featured_block_extra")
            }

            detailsLauncher.launch(this)
        }
    }

    /**
     * Registered in a property initializer, which meets the rule that registerForActivityResult
     * must be called before the fragment is created.
     */
    private val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleDetailsResult(it)
    }

    private fun handleDetailsResult(activityResult: ActivityResult) {
        // Any other result code, cancel included, is ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            taskViewModel.handleTaskIntent(activityResult.data)
        }
    }

    private fun openAllPrograms(view: View) {
        startActivity(Intent(context, TaskProgramsScreen::class.java))
    }

    /**
     * A non-null program id becomes a one-element long array. A null program or id launches
     * history without that extra.
     */
    private fun launchTaskHistory(program: TaskProgram?) {
        Intent(context, TaskHistoryScreen::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            program?.id?.let {
                putExtra("selected_programs_hydra_ids", longArrayOf(it.toLong()))
            }
            requireContext().startActivity(this)
        }
    }

    /**
     * Started from the context with FLAG_ACTIVITY_NEW_TASK, like the history screen.
     */
    private fun launchProgramScreen(program: TaskProgram) {
        Intent(context, TaskProgramScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("task_program_extra", program)
            requireContext().startActivity(this)
        }
    }

    /**
     * When showing, both shimmers are visible and animating, both lists are hidden and the header
     * arrow is INVISIBLE so it keeps its space. When hiding, featuredTasksRecycler is left hidden;
     * the featured observer makes it visible only when the list is not empty.
     */
    private fun showShimmer(show: Boolean) = with(binding) {
        with(shimmerBackground) {
            visibility = if (show) View.VISIBLE else View.GONE
        }

        with(featuredShimmerBackground) {
            visibility = if (show) View.VISIBLE else View.GONE
        }

        with(featuredTasksShimmerHeader) {
            arrowContainer.visibility = if (show) View.INVISIBLE else View.VISIBLE
        }

        with(tasksList) {
            visibility = if (show) View.GONE else View.VISIBLE
        }

        if (show) {
            featuredTasksRecycler.visibility = View.GONE
            shimmerBackground.startShimmer()
            featuredShimmerBackground.startShimmer()
        } else {
            shimmerBackground.stopShimmer()
            featuredShimmerBackground.stopShimmer()
        }

    }
}
//endregion
