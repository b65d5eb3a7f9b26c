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
import com.evrinex.evrinex.core.common.view.refactor.state.LoadableState
import com.evrinex.evrinex.core.common.view.ui.ActionDialog
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.MediaPickerDialog
import com.evrinex.evrinex.core.common.view.ui.UiDialogs
import com.evrinex.evrinex.core.task.refactor.model.NavigationState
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
     * Scoped to this fragment, while taskViewModel is shared with the host activity so both sides
     * see the same user task.
     */
    private val unitsViewModel: TaskUnitsViewModel by viewModel()
    private val taskViewModel: UserTaskDetailsViewModel by activityViewModel()

    /**
     * Lazy, so one adapter instance outlives view recreation and is reattached to each new
     * RecyclerView.
     */
    private val unitsAdapter by lazy {
        TaskUnitAdapter(::handleTaskUnitEvent)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val intentLauncher =
        registerForActivityResult(
            ExtrasPreservingContract()
        ) { onContractResult(it) }

    private lateinit var binding: FragmentTaskUnitsBinding

    /**
     * Lazy, so the translation is looked up only when the permission dialog is first shown.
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

    private fun handleActionState(state: LoadableState<UserTask>) {
        when (state) {
            is LoadableState.Success -> {
                // Loading is hidden before the returned task is pushed to the shared view model,
                // which then drives handleUserTaskState again.
                taskViewModel.hideLoading()
                taskViewModel.reloadUserTask(state.data)
            }

            is LoadableState.Failure -> taskViewModel.hideLoading()
            LoadableState.Loading -> taskViewModel.showLoading()
        }
    }

    private fun handleNavigationState(navigation: NavigationState) {
        when (navigation) {
            is NavigationState.NavigateToPreviousCompletion ->
                openPreviousCompletions(navigation.userTask, navigation.taskUnit)

            is NavigationState.NavigateToScormScreen ->
                openScormUnit(navigation.url, navigation.latestResult)

            is NavigationState.NavigateToFileViewer -> startActivity(navigation.intent)

            is NavigationState.NavigateToMediaSelector -> showMediaPicker(
                navigation.action,
                navigation.intent.extras
            )

            is NavigationState.NavigateToFilePicker ->
                launchIntentOrRequestPermission(navigation.intent)
        }
    }

    private fun handleTaskUnitEvent(event: TaskUnitEvent) {
        when (event) {
            is TaskUnitEvent.OnHeaderClick -> unitsViewModel.toggleUnitCompleted(event.taskUnitItem)

            is TaskUnitEvent.OnPreviousCompletionsClick ->
                unitsViewModel.showUnitInfo(event.taskUnitItem)

            is TaskUnitEvent.OnActionClick ->
                unitsViewModel.handleActionClick(event.taskUnitItem)

            is TaskUnitEvent.OnRestartScormClick ->
                unitsViewModel.openScormCourse(event.taskUnitItem)

            is TaskUnitEvent.OnUnitDetailsEvent ->
                unitsViewModel.onEvent(event.taskUnitItem, event.detailsEvent)
        }
    }

    private fun handleTaskUnitsState(state: LoadableState<List<TaskUnitItem>>) {
        when (state) {
            is LoadableState.Success -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                showTaskUnits(state.data)
            }

            is LoadableState.Failure -> {
                showToast(state.message)
                // On failure, any units the state still carries are shown; with none, the list is
                // cleared and hidden.
                showTaskUnits(state.data ?: emptyList())
                binding.shimmerViewContainer.setShimmerVisible(false)
            }

            LoadableState.Loading -> {
                // While loading, the list is hidden so only the shimmer placeholder shows.
                binding.rvUnits.isVisible = false
                binding.shimmerViewContainer.setShimmerVisible(true)
            }
        }
    }

    private fun handleUserTaskState(state: LoadableState<UserTask>) {
        when (state) {
            is LoadableState.Success -> unitsViewModel.loadUserTask(state.data)
            is LoadableState.Failure -> unitsViewModel.loadUserTask(state.data)
            LoadableState.Loading -> {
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
            // The previous result's id goes as a string, or null when there is no previous result.
            putExtra("scorm_unit_result_extra", result?.id?.toString())
        }
        startActivity(intent)
    }

    private fun onContractResult(result: ActivityResult) {
        // The upload runs only on RESULT_OK with an identifier, a MIME type and a data URI; if any
        // is missing, the result is dropped silently.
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
        // From Android 10 (Q) the picker launches directly; older versions first ask for
        // read-storage permission, and a denial shows a dialog that leads to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intentLauncher.launch(intent)
        } else {
            navigationDelegate.request(
                Permission.ReadStoragePermission
            ).onResult { hasGranted ->
                if (hasGranted) {
                    intentLauncher.launch(intent)
                } else {
                    UiDialogs.showPermissionDialog(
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
        // Without extras the picker is never shown, since the identifier and pick action travel in
        // this bundle.
        bundle ?: return
        bundle.putParcelable("media_pick_action_extra", action)
        val dialogFragment = MediaPickerDialog().apply {
            arguments = bundle
            // A picked file without an identifier is not uploaded.
            onFilePicked { pickedFile ->
                pickedFile.identifier?.let { identifier ->
                    unitsViewModel.uploadFromUri(
                        pickedFile.uri,
                        identifier,
                        pickedFile.mimeType
                    )
                }
            }
        }
        dialogFragment.show(childFragmentManager, ActionDialog::class.simpleName)
    }

    private fun showTaskUnits(list: List<TaskUnitItem>) {
        // An empty list hides the RecyclerView instead of showing a blank one.
        binding.rvUnits.isVisible = list.isNotEmpty()
        // A fresh list is passed so the adapter gets a different instance each time and diffs it,
        // even if the caller reuses the same list.
        unitsAdapter.submitList(list.toList())
    }

    private fun observeViewModels() {
        observeLiveDataFragment(taskViewModel.userTask, this, ::handleUserTaskState)
        observeLiveDataFragment(unitsViewModel.taskUnitsLiveData, this, ::handleTaskUnitsState)
        observeLiveDataFragment(unitsViewModel.events, this, ::handleNavigationState)
        observeLiveDataFragment(unitsViewModel.userTaskLiveData, this, ::handleActionState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskUnitsBinding.inflate(inflater, container, false)
        setupRecyclerView()
        // Observers are attached here, after the binding exists, because the state handlers write
        // to binding.
        observeViewModels()
        return binding.root
    }
}
