/*
 * Shows a community's task programs in two lists fed by a TasksViewModel, with a shimmer loading
 * state, an empty state and a toggle that hides inactive programs. onCreateView inflates the
 * binding, sets up the toggle, empty texts and recyclers, and turns loading on. It then subscribes
 * to the view model's live data and hands the fragment arguments to readCommunityId. Each onResume
 * then asks for a refresh with the current toggle value. Adapter events open detail, program and
 * history screens, and a RESULT_OK result from the detail screen goes back to the view model. The
 * hideInactive flag is the state shared by the toggle click, onResume and the toggle's look.
 */
package app.ralteren

import app.unit.adapter.TaskGroupAdapter
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.CommunityTasksBinding
import app.event.TaskListEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ViewUtils
import app.ui.observeLiveDataFragment
import app.ui.withColor
import task.viewmodel.TasksViewModel

internal class CommunityTasksFragment : BaseFragment(R.layout.layout_community_tasks) {
    private val neutralColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.n50)
    }
    private val darkColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.n500)
    }

    private val brandColor: Int by lazy {
        // A brand color string from translations wins and is parsed with Color.parseColor. Only a
        // missing key or null value falls back to the resource color; a string that is not a valid
        // color makes parseColor throw instead of falling back.
        translations["styles_color_brand_secondary_100"]?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val viewModel: TasksViewModel by viewModel()
    /**
     * Lazy, so the labels are read on first use by brandColor or either adapter, not at
     * construction.
     */
    private val translations: Map<String, String?> by lazy {
        hostActivity.themeConfigProvider.getLocalizedLabels(hostActivity.locale)
    }

    private val tasksAdapter: TaskGroupAdapter by lazy {
        // Handles four event types; any other event falls into the empty else branch and is
        // ignored. Expanding a group is sent to the view model rather than handled inside the
        // adapter.
        TaskGroupAdapter(translations) { event ->
            when (event) {
                is TaskListEvent.ToggleExpanded -> {
                    viewModel.toggleExpanded(event.group)
                }

                is TaskListEvent.OpenProgramScreen -> {
                    openProgramScreen(event.program)
                }

                is TaskListEvent.TaskClick -> {
                    openTaskDetailsScreen(event.task, event.position, event.programId)
                }

                is TaskListEvent.OpenTaskHistory -> {
                    openTaskHistoryScreen(event.program)
                }

                else -> {}
            }
        }
    }

    private val featuredAdapter: TaskGroupAdapter by lazy {
        // This adapter reacts only to task clicks; every other event, including expand toggles, is
        // dropped.
        TaskGroupAdapter(translations) { event ->
            when (event) {
                is TaskListEvent.TaskClick -> {
                    openTaskDetailsScreen(event.task, event.position, event.programId)
                }

                else -> {}
            }
        }
    }

    private lateinit var binding: CommunityTasksBinding

    /**
     * Starts false, so the first refresh from onResume includes inactive programs. It lives only
     * in this field and is not written to any Bundle.
     */
    private var hideInactive = false

    /**
     * Created as a field initializer, so registration happens before the fragment starts, as the
     * Activity Result API requires. Any result code other than RESULT_OK is ignored, and the
     * result intent, which may be null, is passed on as is.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.handleTaskIntent(intent)
        }
    }

    /**
     * Derives every part of the toggle's look from hideInactive. When true the check mark is
     * visible, the title uses the secondary color and the background is tinted with brandColor.
     * When false the check mark is gone, the title is dark and the background is neutral. Callers
     * here ignore the returned drawable.
     */
    private fun updateToggleState(): GradientDrawable {
        binding.checkMark.visibility = if (hideInactive) View.VISIBLE else View.GONE
        binding.programsFilterTitle.setTextColor(if (hideInactive) hostActivity.colorSecondary else darkColor)
        return binding.programsFilterRoot.background.withColor(if (hideInactive) brandColor else neutralColor, 0)
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = CommunityTasksBinding.inflate(inflater, container, false)
        // Runs only after binding is assigned, because every setup step reads views from it.
        setupViews()
    }

    private fun setupViews() {
        setupToggle()
        setupEmptyStates()
        setupRecyclers()

        // Loading starts on so the shimmer shows until the first featured or error emission calls
        // setLoading(false).
        setLoading(true)
    }

    private fun openTaskDetailsScreen(task: UserTask, position: Int, programId: Long?) {
        val intent = Intent(context, UserTaskDetailsScreen::class.java).apply {
            // The task travels both in legacy form and by id. The program id and the
            // featured-block flag are added only when present, and the flag's value is the same
            // string as its key.
            putExtra("user_task_extra", task.toLegacyModel())
            putExtra("selected_user_task_position_extra", position)
            putExtra("user_task_extra_id", task.id)
            programId?.let {
                putExtra("program_id_extra", it)
            }
            if (task.isFromFeaturedBlock) {
                putExtra("is_from_featured_block_extra", "is_from_featured_block_extra")
            }
        }
        resultLauncher.launch(intent)
    }

    private fun openTaskHistoryScreen(program: TaskProgram?) {
        val intent = Intent(context, TaskHistoryScreen::class.java)
        with(intent) {
            // Assigning flags replaces any existing flags instead of adding to them. The program
            // id is sent as a one-element LongArray; a null program or id sends no ids at all.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            program?.id?.let {
                putExtra("selected_programs_hydra_ids", longArrayOf(it.toLong()))
            }
        }
        requireContext().startActivity(intent)
    }

    private fun openProgramScreen(program: TaskProgram) {
        val intent = Intent(context, TaskProgramScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("task_program_extra", program)
        requireContext().startActivity(intent)
    }

    private fun setupEmptyStates() {
        binding.emptyListTitle.setTranslatedText(R.string.msg_you_currently_dont_have_any_tasks_to_do, -1)
        binding.emptyListSubtitle.setTranslatedText(
            R.string.msg_check_back_later_for_more_tasks_and_programs_to_complete,
            -1
        )
    }

    private fun setupToggle() {
        binding.programsFilterTitle.setTranslatedText(R.string.label_hide_inactive_programs, -1)
        binding.checkMark.setColorFilter(ViewUtils.srcInFilter(hostActivity.colorSecondary))
        // Layout transitions animate the check mark's disappearance over 150 ms. The layout must
        // declare a LayoutTransition, or this call fails on null.
        binding.programsFilterRoot.layoutTransition.setDuration(
            LayoutTransition.DISAPPEARING,
            150
        )
        updateToggleState()
        binding.programsFilterRoot.setOnClickListener {
            // The toggle stays disabled until featuredTasksLiveData or errorLiveData next emits, so rapid taps
            // cannot queue several refreshes.
            binding.programsFilterRoot.isEnabled = false
            // The order matters: the flag flips first, the refresh uses the new value, and the
            // toggle is then redrawn to match.
            hideInactive = !hideInactive
            viewModel.refresh(hideInactive)
            updateToggleState()
        }
    }

    private fun setupRecyclers() {
        // A single listener instance serves both lists; it keeps no state, so sharing it is
        // harmless.
        val touchListener = ScrollStopListener()
        binding.tasksList.adapter = tasksAdapter
        binding.tasksList.addOnItemTouchListener(touchListener)
        binding.featuredTasksRecycler.adapter = featuredAdapter
        binding.featuredTasksRecycler.addOnItemTouchListener(touchListener)
    }

    private fun observeViewModel() {
        viewModel.getFeaturedTasksLiveData().observeLiveDataFragment(this) { featuredTasks ->
            binding.programsFilterRoot.isEnabled = true
            setLoading(false)
            // Each emission ends loading and re-enables the toggle. The items are mapped through
            // copy() before being submitted with true as the second argument.
            tasksAdapter.submitTasks(featuredTasks.map { it.copy() }.toMutableList(), true)
        }
        viewModel.getGroupedTasksLiveData().observeLiveDataFragment(this) { groupedTasks ->
            binding.featuredTasksRecycler.visibility =
                if (groupedTasks.isNotEmpty()) View.VISIBLE else View.GONE
            featuredAdapter.submitList(groupedTasks.map { it.copy() })
        }
        viewModel.errorLiveData.observeLiveDataFragment(this) { errorMsg ->
            binding.programsFilterRoot.isEnabled = true
            setLoading(false)
            // An error also clears loading and re-enables the toggle, so a failed refresh leaves
            // the toggle usable and both lists keep their previous content.
            Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_LONG).show()
        }
    }

    private fun setLoading(loading: Boolean) {
        // Loading shows both shimmers and hides the task list. The header arrow becomes INVISIBLE
        // so the header keeps its space. Turning loading off does not reveal
        // featuredTasksRecycler; only the grouped-tasks observer shows it.
        binding.shimmerBackground.visibility = if (loading) View.VISIBLE else View.GONE
        binding.featuredShimmerBackground.visibility = if (loading) View.VISIBLE else View.GONE
        binding.featuredTasksShimmerHeader.arrowContainer.visibility =
            if (loading) View.INVISIBLE else View.VISIBLE
        binding.tasksList.visibility = if (loading) View.GONE else View.VISIBLE

        if (loading) {
            binding.featuredTasksRecycler.visibility = View.GONE
            binding.shimmerBackground.startShimmer()
            binding.featuredShimmerBackground.startShimmer()
        } else {
            binding.shimmerBackground.stopShimmer()
            binding.featuredShimmerBackground.stopShimmer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflateBinding(inflater, container)
        observeViewModel()
        // The raw arguments Bundle is handed over even when it is null.
        viewModel.readCommunityId(arguments)
        hostActivity.supportActionBar?.hide()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume, including the return from the detail, program or
        // history screens, and always uses the current toggle value.
        viewModel.refresh(hideInactive)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
