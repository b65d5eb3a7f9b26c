/*
 * Shows a task's units in a list and routes every action on them through a fragment-scoped units
 * view model, with the activity-scoped task view model as the shared source and sink of the task
 * itself. The shared task's state feeds the units view model, which emits list state, navigation
 * events and action results. The fragment renders the list behind a shimmer placeholder, starts
 * screens or pickers for navigation events, and pushes the task returned by a completed action
 * back into the shared view model. Files picked through the result launcher or the media dialog
 * end in uploadFromUri. Binding and observers are set up in onCreateView, and the binding is
 * assigned first because the list handler touches it.
 */
package com.evrinex.evrinex.core.task.refactor.view.ui.details

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import app.unit.adapter.TaskUnitAdapter
import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.evrinex.core.common.view.TalroLiaAction
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.MediaSelectorDialog
import com.evrinex.evrinex.core.common.view.ui.showPermissionDialog
import app.resource.Resource
import app.taskunit.TaskNavigation
import app.taskunit.TaskUnitEvent
import app.taskunit.TaskUnitItem
import com.yanbal.android.maya.pe.R
import app.contract.capture.ExtrasPreservingContract
import databinding.FragmentTaskUnitsBinding
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission
import task.viewmodel.TaskUnitsViewModel
import task.viewmodel.UserTaskDetailsViewModel

class TaskUnitsFragment :
    BaseScreenFragment(R.layout.fragment_task_units) {
    /**
     * Lives as long as this fragment, while taskViewModel is shared with everything else in the
     * same activity.
     */
    private val unitsViewModel: TaskUnitsViewModel by viewModel()
    private val taskViewModel: UserTaskDetailsViewModel by activityViewModel()

    /**
     * Built on first use in setupRecyclerView; row clicks come back as events to
     * handleTaskUnitEvent.
     */
    private val unitsAdapter by lazy {
        TaskUnitAdapter(::handleTaskUnitEvent)
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started; every result lands in onContractResult.
     */
    private val intentLauncher =
        registerForActivityResult(
            ExtrasPreservingContract()
        ) { onContractResult(it) }

    private lateinit var binding: FragmentTaskUnitsBinding

    /**
     * These three texts are resolved only on first use, which is when storage permission is
     * denied.
     */
    private val openSettingsText by lazy {
        translationsManager.getTranslationValueByKey(R.string.open_settings_dummy_text)
    }

    private val settingsLabel by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_settings)
    }

    private val closeLabel by lazy {
        translationsManager.getTranslationValueByKey(R.string.button_close)
    }

    /**
     * Outcome of a unit action: loading drives the shared loading indicator, and a completed
     * action hands the returned task to the shared view model. An error only hides loading and
     * shows no message here.
     */
    private fun handleActionState(state: Resource<UserTask>) {
        when (state) {
            is Resource.Completed -> {
                taskViewModel.hideLoading()
                taskViewModel.reloadUserTask(state.data)
            }

            is Resource.Error -> taskViewModel.hideLoading()
            Resource.Loading -> taskViewModel.showLoading()
        }
    }

    private fun handleNavigationState(navigation: TaskNavigation) {
        when (navigation) {
            is TaskNavigation.NavigateToPreviousCompletion ->
                openPreviousCompletions(navigation.userTask, navigation.taskUnit)

            is TaskNavigation.NavigateToScormScreen ->
                openScormUnit(navigation.url, navigation.latestResult)

            is TaskNavigation.NavigateToFileViewer -> startActivity(navigation.intent)

            is TaskNavigation.NavigateToMediaSelector -> showMediaPicker(
                navigation.action,
                navigation.intent.extras
            )

            is TaskNavigation.NavigateToFilePicker ->
                launchIntentOrRequestPermission(navigation.intent)
        }
    }

    private fun handleTaskUnitEvent(event: TaskUnitEvent) {
        when (event) {
            is TaskUnitEvent.OnHeaderClick -> unitsViewModel.toggleUnitCompleted(event.taskUnitItem)

            is TaskUnitEvent.OnPreviousCompletionsClick ->
                unitsViewModel.openTaskUnitDetails(event.taskUnitItem)

            is TaskUnitEvent.OnActionClick ->
                unitsViewModel.onTaskUnitAction(event.taskUnitItem)

            is TaskUnitEvent.OnRestartScormClick ->
                unitsViewModel.openScormCourse(event.taskUnitItem)

            is TaskUnitEvent.OnUnitDetailsEvent ->
                unitsViewModel.onEvent(event.taskUnitItem, event.detailsEvent)
        }
    }

    /**
     * An error still renders whatever list the error carries. With no list, an empty one is used,
     * which hides the RecyclerView.
     */
    private fun handleTaskUnitsState(state: Resource<List<TaskUnitItem>>) {
        when (state) {
            is Resource.Completed -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                showTaskUnits(state.data)
            }

            is Resource.Error -> {
                showToast(state.message)
                showTaskUnits(state.data ?: emptyList())
                binding.shimmerViewContainer.setShimmerVisible(false)
            }

            Resource.Loading -> {
                // The list is hidden while loading so the shimmer takes its place; showTaskUnits
                // makes it visible again only if items arrive.
                binding.rvUnits.isVisible = false
                binding.shimmerViewContainer.setShimmerVisible(true)
            }
        }
    }

    private fun handleUserTaskState(state: Resource<UserTask?>) {
        when (state) {
            is Resource.Completed -> unitsViewModel.loadUserTask(state.data)
            is Resource.Error -> unitsViewModel.loadUserTask(state.data)
            // Loading is ignored so the units already shown stay until a task, possibly null,
            // arrives through Completed or Error.
            Resource.Loading -> {
                /* skip */
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvUnits.adapter = unitsAdapter
    }

    private fun openPreviousCompletions(
        userTask: UserTask,
        taskUnit: TaskUnit
    ) {
        // The extra keys form the contract with the opened activity and must match what it reads.
        val intent = Intent(context, PreviousCompletionsActivity::class.java).apply {
            putExtra("user_task_extra", userTask)
            putExtra("task_unit_extra", taskUnit)
        }
        startActivity(intent)
    }

    private fun openScormUnit(
        url: String,
        result: UnitResult?
    ) {
        val intent = Intent(context, ScormViewScreen::class.java).apply {
            putExtra("scorm_unit_url_extra", url)
            // Only the result id is passed, as a string, and it is null when there is no result or
            // no id.
            putExtra("scorm_unit_result_extra", result?.id?.toString())
        }
        startActivity(intent)
    }

    private fun onContractResult(result: ActivityResult) {
        // Any other result code, or a missing identifier, MIME type or data URI, drops the result
        // without an upload or message.
        if (result.resultCode == Activity.RESULT_OK) {
            val identifier = result.data?.extras?.getString("contract_identifier")
                ?: return
            val mimeType = result.data?.extras?.getString("mime_type_extra")
                ?: return
            val uri = result.data?.data ?: return
            unitsViewModel.uploadFromUri(uri, identifier, mimeType)
        }
    }

    private fun launchIntentOrRequestPermission(intent: Intent) {
        // On Android 10 (Q) and later the picker launches directly. Older versions first request
        // read storage permission, and a denial shows a dialog that points to settings instead of
        // launching.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intentLauncher.launch(intent)
        } else {
            navigationDelegate.request(
                Permission.ReadStoragePermission
            ).onResult { hasGranted ->
                if (hasGranted) {
                    intentLauncher.launch(intent)
                } else {
                    showPermissionDialog(
                        requireContext(),
                        openSettingsText,
                        settingsLabel,
                        closeLabel
                    )
                }
            }
        }
    }

    private fun showMediaPicker(action: TalroLiaAction, bundle: Bundle?) {
        // Without extras from the navigation intent no dialog is shown; otherwise that bundle gets
        // the action added and becomes the dialog's arguments.
        bundle ?: return
        bundle.putParcelable("media_pick_action_extra", action)
        val dialogFragment = MediaSelectorDialog().apply {
            arguments = bundle
            // A picked file without an identifier is ignored, matching the identifier check in
            // onContractResult.
            setPickedFileListener { pickedFile ->
                pickedFile.identifier?.let { identifier ->
                    unitsViewModel.uploadFromUri(
                        pickedFile.uri,
                        identifier,
                        pickedFile.mimeType
                    )
                }
            }
        }
        dialogFragment.show(childFragmentManager, MediaSelectorDialog::class.simpleName)
    }

    private fun showTaskUnits(list: List<TaskUnitItem>) {
        binding.rvUnits.isVisible = list.isNotEmpty()
        // A copy is submitted because ListAdapter skips diffing when it receives the same list
        // instance it already holds.
        unitsAdapter.submitList(list.toList())
    }

    private fun observeViewModels() {
        // Each stream goes to one handler, in the order the task first feeds the units view model
        // and then the views consume the units view model's outputs.
        observeLiveDataFragment(taskViewModel.userTask, this, ::handleUserTaskState)
        observeLiveDataFragment(unitsViewModel.getTaskUnitsLiveData(), this, ::handleTaskUnitsState)
        observeLiveDataFragment(unitsViewModel.getNavigationEvents(), this, ::handleNavigationState)
        observeLiveDataFragment(unitsViewModel.getUserTaskLiveData(), this, ::handleActionState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here because the fragment returns the root
        // itself.
        binding = FragmentTaskUnitsBinding.inflate(inflater, container, false)
        setupRecyclerView()
        observeViewModels()
        return binding.root
    }
}
