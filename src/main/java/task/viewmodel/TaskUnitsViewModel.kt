/*
 * Keeps the editable state of one user task's units, handling form edits, file uploads, draft
 * saves, submits and retries. loadUserTask builds the taskUnits list, and every later change
 * replaces one entry by index and republishes the whole list through taskUnitsState. One-shot
 * navigation goes out on events, and the outcome of submit and retry goes out on userTaskState as
 * Loading followed by Completed or Error. Running uploads are tracked in uploadJobs by report
 * uuid, and the progress callback uses that map to drop updates from cancelled uploads.
 * loadUserTask must run with a non-null task before any action that reads userTask.
 */
package task.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.FilePathResolver
import app.content2.IntentFactory
import app.content2.isWithinSizeLimit
import app.resource.Resource
import app.taskunit.FieldError
import app.taskunit.FormEvent
import app.taskunit.FormValidator
import app.taskunit.TaskNavigation
import app.taskunit.TaskUnitItem
import app.taskunit.UnitItem
import app.taskunit.UnitItem.ReportFileDetailsItem
import app.taskunit.toTaskUnitItem
import app.ui.DeepLinkHandler
import app.ui.SingleLiveEvent
import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.files.GetFile
import com.evrinex.core.task.refactor.interactor.DraftTaskUnit
import com.evrinex.core.task.refactor.interactor.RetryTaskUnit
import com.evrinex.core.task.refactor.interactor.SubmitTaskUnit
import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.UnitResultRequestBody
import com.evrinex.core.task.refactor.model.config.form.Report
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.TalroLiaAction
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * baseUrl is joined directly to paths such as "scorm/player/" with no separator, so it needs a
 * trailing slash.
 */
class TaskUnitsViewModel(
    private val baseUrl: String,
    private val linkingUtil: DeepLinkHandler,
    private val uploadFile: UploadFile,
    private val getFile: GetFile,
    private val translationsManager: TranslationsManager,
    private val draftTaskUnit: DraftTaskUnit,
    private val retryTaskUnit: RetryTaskUnit,
    private val submitTaskUnit: SubmitTaskUnit,
    private val validator: FormValidator,
    private val realPathUtil: FilePathResolver
) : ScopedViewModel() {

    /**
     * Every publish wraps the taskUnits list itself in Resource.Completed, so observers always
     * receive the current full list.
     */
    private val taskUnitsState = MutableLiveData<Resource<List<TaskUnitItem>>>()
    private val events = SingleLiveEvent<TaskNavigation>()
    /**
     * Each submit or retry sets Loading first, then Completed with the loaded userTask or an
     * Error.
     */
    private val userTaskState = SingleLiveEvent<Resource<UserTask>>()

    /**
     * This list is the source of truth for the screen. Entries are replaced with copies or clones
     * and are never edited in place, and units are matched by id, not by position.
     */
    private var taskUnits = mutableListOf<TaskUnitItem>()
    /**
     * A key stays here only while its upload runs. Cancel and every finished result remove it,
     * which makes later progress callbacks for that uuid no-ops.
     */
    private var uploadJobs = mutableMapOf<String, Job>()

    /**
     * This is set only by loadUserTask with a non-null task. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userTask: UserTask

    /**
     * The translation is resolved once, on the first oversized file, and then reused.
     */
    private val fileTooLargeMessage: String by lazy {
        translationsManager
            .getTranslationValueByKey(R.string.error_uploaded_file_too_large)
    }

    fun getTaskUnitsLiveData(): LiveData<Resource<List<TaskUnitItem>>> = taskUnitsState

    fun getNavigationEvents(): LiveData<TaskNavigation> = events

    fun getUserTaskLiveData(): LiveData<Resource<UserTask>> = userTaskState

    fun openTaskUnitDetails(taskUnitItem: TaskUnitItem) {
        events.value = TaskNavigation.NavigateToPreviousCompletion(userTask, taskUnitItem.taskUnit)
    }

    /**
     * The flag is flipped from the item passed in, and the stored entry with the same id is
     * replaced by that copy.
     */
    fun toggleUnitCompleted(taskUnitItem: TaskUnitItem) {
        val index = taskUnits.indexOfFirst { it.id == taskUnitItem.id }
        if (index == -1) return
        taskUnits[index] = taskUnitItem.copy(isCollapsed = !taskUnitItem.isCollapsed)
        taskUnitsState.value = Resource.Completed(taskUnits)
    }

    /**
     * Branch order matters here: the two specific ItemValueEvent subtypes must come before the
     * general ItemValueEvent branch, or they would be swallowed by it.
     */
    fun onEvent(taskUnitItem: TaskUnitItem, event: FormEvent) {
        when (event) {
            is FormEvent.ItemValueEvent.OnExternalLinkClick -> {
                val url = event.item.report.reportFieldOptions?.url
                linkingUtil.setExternalBrowser(url)
                // The link click is also recorded as a value change. When the value differs,
                // handleDetailsEvent saves it with isDraft set to true.
                handleDetailsEvent(taskUnitItem, event)
            }

            is FormEvent.ItemValueEvent.OnTextFieldChange -> {
                val changedValue =
                    if (event.item.report is Report.UrlReport) withHttps(event.value)
                    else event.value

                // Every keystroke updates the screen state, but a draft is sent only once the
                // change is finished.
                updateDetailsValue(
                    unitId = taskUnitItem.id,
                    detailsItem = event.item,
                    value = changedValue
                )

                if (event.changeFinished) {
                    // This checks the item carried by the event, not the clone that
                    // updateDetailsValue has just stored.
                    if (event.item.localDraftedData != null) {
                        // We have to save draft only if we changed it
                        saveDraft(taskUnitItem.id, false)
                    }
                }
            }

            is FormEvent.ItemValueEvent -> handleDetailsEvent(taskUnitItem, event)
            is FormEvent.OnFileUploadClicked -> launchMediaPicker(event.item)

            is FormEvent.OnFileUnitResultEvent -> handleFileUnit(event)
            is FormEvent.OnFileCancelEvent -> cancelUpload(event.item)
            is FormEvent.OnFileClickEvent -> openUrl(event.url)
            else -> {}
        }
    }

    /**
     * The reset passes an empty string as localDraftedData rather than null, so it replaces the
     * previous file id instead of keeping it. It also saves a draft straight away.
     */
    private fun cancelUpload(item: ReportFileDetailsItem) {
        uploadJobs[item.report.uuid]?.let { if (it.isActive) it.cancel() }
        uploadJobs.remove(item.report.uuid)
        // Removing the key first means any late progress callback from the cancelled job is
        // ignored.
        updateFileReport(item.report.uuid, null, 0, null, "", true)
    }

    /**
     * Fetches file metadata by id and attaches it to the matching report. Either error type clears
     * the file and shows the message.
     */
    private fun handleFileUnit(event: FormEvent.OnFileUnitResultEvent) = viewModelScope.launch {
        when (val result = getFile(event.fileId)) {
            is ExecutionResult.Success ->
                updateFileReport(event.item.report.uuid, result.data, 0, null)
            is ExecutionResult.ApiError ->
                updateFileReport(event.item.report.uuid, null, 0, result.modifiedResponse)
            is ExecutionResult.NetworkError ->
                updateFileReport(event.item.report.uuid, null, 0, result.errorMessage)
        }
    }

    private fun openUrl(url: String) {
        val intent = IntentFactory.createViewIntent(Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        events.value = TaskNavigation.NavigateToFileViewer(intent)
    }

    private fun launchMediaPicker(item: ReportFileDetailsItem) {
        events.value = when (item.report) {
            is Report.FileReport -> {
                val intent = IntentFactory
                    .createPickerIntent(arrayOf("*/*")).apply {
                        putExtra("contract_identifier", item.report.uuid)
                        putExtra("mime_type_extra", "*/*")
                    }
                TaskNavigation.NavigateToFilePicker(intent)
            }

            is Report.ImageReport -> {
                val intent = IntentFactory
                    .createPickerIntent(arrayOf("image/*")).apply {
                        putExtra("contract_identifier", item.report.uuid)
                        putExtra("mime_type_extra", "image/*")
                    }
                TaskNavigation.NavigateToMediaSelector(
                    TalroLiaAction.IMAGE,
                    intent
                )
            }

            is Report.VideoReport -> {
                val intent = IntentFactory
                    .createPickerIntent(arrayOf("video/*")).apply {
                        putExtra("contract_identifier", item.report.uuid)
                        putExtra("mime_type_extra", "video/*")
                    }
                TaskNavigation.NavigateToMediaSelector(
                    TalroLiaAction.VIDEO,
                    intent
                )
            }

            else -> return
        }
    }

    /**
     * A null task keeps the previous list but still republishes it. If nothing was ever loaded, an
     * empty list is published.
     */
    fun loadUserTask(userTaskValue: UserTask?) {
        userTaskValue?.let {
            userTask = userTaskValue
            taskUnits = userTaskValue.units.map { unit ->
                unit.toTaskUnitItem(userTaskValue.finished)
            }.toMutableList()
        }

        taskUnitsState.value = Resource.Completed(taskUnits)
    }

    /**
     * Returns silently when the uri cannot be resolved to a file. A new job replaces any entry
     * already stored under the same identifier, and the old job is not cancelled.
     */
    fun uploadFromUri(uri: Uri, identifier: String, mimeType: String) {
        val file = realPathUtil.resolvePath(uri) ?: return
        val filename = file.name

        val sizeLimitMb =
            when (mimeType) {
                "image/*" -> 5 // Image upload limit
                else -> 50 // Default upload limit
            }
        if (file.isWithinSizeLimit(sizeLimitMb)) {
            uploadJobs[identifier] = uploadFileJob(filename, file, mimeType, identifier)
        } else
            updateFileReport(
                identifier,
                null,
                0,
                getTooLargeMessage()
            )

    }

    /**
     * The returned Job is stored in uploadJobs by the caller. The coroutine may finish only after
     * that store, so the result branches remove the key themselves.
     */
    private fun uploadFileJob(
        filename: String,
        file: File,
        mimeType: String,
        identifier: String
    ) =
        viewModelScope.launch {
            when (val result = uploadFile("task_file", filename, file, mimeType) {
                // Progress is applied only while the upload is still registered, so a cancelled
                // upload cannot reappear in the list.
                if (uploadJobs.containsKey(identifier))
                    updateFileReport(identifier, null, it, null)
            }) {
                is ExecutionResult.Success -> {
                    uploadJobs.remove(identifier)

                    val fileMetaData = result.data as RWFile
                    // The new file id becomes the field's local draft value, and saveDraft set to
                    // true sends it at once.
                    updateFileReport(identifier, fileMetaData, 0, null, fileMetaData.id, true)
                }

                is ExecutionResult.ApiError -> {
                    uploadJobs.remove(identifier)
                    updateFileReport(identifier, null, 0, result.modifiedResponse)
                }

                is ExecutionResult.NetworkError -> {
                    uploadJobs.remove(identifier)
                    updateFileReport(identifier, null, 0, result.errorMessage)
                }
            }
        }

    private fun getTooLargeMessage(
    ): String =
        (fileTooLargeMessage)

    fun openScormCourse(taskUnitItem: TaskUnitItem) {
        val courseId = (taskUnitItem.taskUnit as? TaskUnit.ScormTaskUnit)?.unitConfig?.courseId ?: ""
        val courseUrl = "${baseUrl}scorm/player/$courseId"
        events.value = TaskNavigation.NavigateToScormScreen(courseUrl)
    }

    /**
     * SCORM units open the player instead of sending a form. Every other unit retries when
     * canRetry is true and submits otherwise.
     */
    fun onTaskUnitAction(taskUnitItem: TaskUnitItem) {
        if (taskUnitItem.taskUnit is TaskUnit.ScormTaskUnit) {
            // For task 7 and unit 3 this builds "<baseUrl>task/7/unit/3/scorm/player". It reads
            // userTask, so a task must be loaded first.
            val scormUrl =
                "$baseUrl" +
                        "task/${userTask.id}/" +
                        "unit/${taskUnitItem.taskUnit.id}/" +
                        "scorm/player"

            events.value =
                TaskNavigation.NavigateToScormScreen(
                    scormUrl,
                    taskUnitItem.taskUnit.unitsResults.firstOrNull()
                )
        } else {
            when (taskUnitItem.taskUnit.canRetry) {
                true -> retry(taskUnitItem)
                false -> submit(taskUnitItem)
            }

        }
    }

    /**
     * Dates are normalised before comparison. An unparsable date or a null value ends the handling
     * without any update.
     */
    private fun handleDetailsEvent(
        item: TaskUnitItem,
        event: FormEvent.ItemValueEvent
    ) {
        val value = if (event is FormEvent.ItemValueEvent.OnDateChange) {
            formatDate(event.value) ?: return
        } else {
            event.value ?: return
        }

        val success = updateDetailsValue(
            unitId = item.id,
            detailsItem = event.item,
            value = value
        )

        when {
            // Changed external link, save it
            (event is FormEvent.ItemValueEvent.OnExternalLinkClick) && success -> {
                // Only external-link changes pass isDraft as true. Other changed values use the
                // default of false.
                saveDraft(item.id, true)
            }

            success -> {
                saveDraft(item.id)
            }
            // Value is the same as current, don't draft data
            else -> return
        }
    }

    /**
     * Retrying needs an existing result to target, namely the first entry of unitsResults, where
     * applyUnitResult puts the newest one. Local validation runs before any network call, so
     * invalid fields never reach the server.
     */
    private fun retry(item: TaskUnitItem) {

        val lastUnitResult = item.taskUnit.unitsResults.firstOrNull() ?: return
        val requestBody = buildRequestBody(item, true)

        if (!validateData(requestBody.data, item)) {
            return
        }

        viewModelScope.launch {
            userTaskState.value = Resource.Loading

            val result = retryTaskUnit(lastUnitResult.id, requestBody)

            userTaskState.value = when (result) {
                is ExecutionResult.Success -> {
                    // The loaded userTask is republished as it is, without being fetched again.
                    Resource.Completed(userTask)
                }

                is ExecutionResult.ApiError -> {
                    result.error?.let {
                        // Server field errors are shown on the unit before the Error state is
                        // published.
                        applyViolations(it, item.id)
                    }
                    Resource.Error(result.modifiedResponse)
                }

                is ExecutionResult.NetworkError ->
                    Resource.Error(
                        message = result.errorMessage
                    )
            }
        }
    }

    /**
     * The unit is looked up again inside the coroutine, so the current entry is used rather than a
     * snapshot. Units that cannot save drafts are skipped.
     */
    private fun saveDraft(unitId: Long, isDraft: Boolean = false) = viewModelScope.launch {
        val index = taskUnits.indexOfFirst { it.id == unitId }
        if (index == -1) return@launch

        val taskUnitItem = taskUnits[index]

        if (!taskUnitItem.taskUnit.canSaveDraft) return@launch

        // When the newest result is already completed, a null id is passed, so a draft is started
        // without a result id. Otherwise the newest result is updated.
        val taskUnit = if (!taskUnitItem.taskUnit.lastIsCompleted) taskUnitItem.taskUnit
        else null

        val lastUnitResult = taskUnit?.unitsResults?.firstOrNull()
        // Drafts are sent without default values, so only fields that have data are included.
        val requestBody = buildRequestBody(taskUnitItem)

        // A network error is ignored, so local edits stay pending with no message shown.
        val result = draftTaskUnit(lastUnitResult?.id, requestBody, isDraft)
        when (result) {
            is ExecutionResult.Success -> applyUnitResult(result.data as UnitResult, unitId)
            is ExecutionResult.ApiError -> result.error?.let {
                applyViolations(it, unitId)
            }
            is ExecutionResult.NetworkError -> {}
        }
    }

    /**
     * Submits follow the same id rule as drafts. Defaults are included and validation runs first,
     * as in retry.
     */
    private fun submit(item: TaskUnitItem) {
        val taskUnit = if (!item.taskUnit.lastIsCompleted) item.taskUnit else null
        val lastUnitResult = taskUnit?.unitsResults?.firstOrNull()
        val requestBody = buildRequestBody(item, true)

        if (!validateData(requestBody.data, item)) {
            return
        }

        viewModelScope.launch {
            userTaskState.value = Resource.Loading

            val result = submitTaskUnit(lastUnitResult?.id, requestBody)

            userTaskState.value = when (result) {
                is ExecutionResult.Success -> {
                    Resource.Completed(userTask)
                }

                is ExecutionResult.ApiError -> {
                    result.error?.let {
                        applyViolations(it, item.id)
                    }
                    Resource.Error(result.modifiedResponse)
                }

                is ExecutionResult.NetworkError ->
                    Resource.Error(
                        message = result.errorMessage
                    )
            }
        }
    }

    /**
     * Each violation message is split at the first colon, so "abc:Required" becomes "abc" to
     * "Required". A message without a colon keeps the whole text as both key and message. When two
     * messages share a uuid, toMap keeps the last.
     */
    private fun applyViolations(response: ErrorResponse, unitId: Long) {
        val violationsMap: Map<String, String> =
            response.violations?.mapNotNull { violation ->
                violation.message?.let { raw ->     // raw: "<uuid>:<message>"
                    val uuid = raw.substringBefore(':')
                    val message = raw.substringAfter(':')
                    uuid to message
                }
            }?.toMap() ?: return

        // Details with no violation keep their current error message.
        val idx = taskUnits.indexOfFirst { it.id == unitId }
        if (idx == -1) return

        val item = taskUnits[idx]

        val newDetails = item.details.map { detail ->
            violationsMap[detail.uuid]?.let { message ->
                detail.clone(errorMessage = message)
            } ?: detail
        }

        taskUnits[idx] = item.copy(details = newDetails)
        taskUnitsState.value = Resource.Completed(taskUnits)
    }

    /**
     * Changes only the first file report with this uuid, across all units, and does nothing when
     * none matches. A null localDraftedData keeps the existing value, while errorMessage is always
     * overwritten, so null clears it.
     */
    private fun updateFileReport(
        uuid: String,
        file: RWFile?,
        progress: Int,
        errorMessage: String?,
        localDraftedData: String? = null,
        saveDraft: Boolean = false
    ) {
        for ((unitIndex, taskUnitItem) in taskUnits.withIndex()) {
            val index = taskUnitItem.details.indexOfFirst {
                it is ReportFileDetailsItem && it.report.uuid == uuid
            }
            if (index != -1) {
                val updatedDetails = taskUnitItem.details.toMutableList()
                val details = updatedDetails[index] as? ReportFileDetailsItem ?: return
                updatedDetails[index] =
                    details.copy(
                        rwFile = file,
                        progress = progress,
                        localDraftedData = localDraftedData ?: details.localDraftedData,
                        errorMessage = errorMessage
                    )
                taskUnits[unitIndex] =
                    taskUnitItem.copy(details = updatedDetails)

                taskUnitsState.value = Resource.Completed(taskUnits)
                // The draft is sent after the list is published, so it reads the updated file
                // value.
                if (saveDraft) saveDraft(taskUnitItem.id, false)
                return
            }
        }
    }

    /**
     * Merges a saved draft result into the unit, then re-derives the state of every detail field.
     */
    private fun applyUnitResult(result: UnitResult, unitId: Long) {
        val unitIndex = taskUnits.indexOfFirst { it.id == unitId }
        if (unitIndex == -1) return

        val taskUnitItem = taskUnits[unitIndex]
        val taskUnit = taskUnitItem.taskUnit

        // 1. Update (or append) the result in the list.
        val updatedResults = taskUnit.unitsResults.toMutableList()
        // An open draft or a retryable result is overwritten in place. Any other state adds the
        // new result at the front.
        when {
            // This list is ordered newest first, so index 0 is the latest result.
            updatedResults.firstOrNull()?.isDrafted == true ->
                updatedResults[0] = result

            updatedResults.firstOrNull()?.canRetry == true ->
                updatedResults[0] = result

            else ->
                updatedResults.add(0, result)
        }
        val updatedTaskUnit = taskUnit.clone(unitsResults = updatedResults)

        // When the unit is not completed but its last result is, the details get no last result,
        // so the fields start blank for a new round.
        val lastResult =
            if (!updatedTaskUnit.isCompleted && updatedTaskUnit.lastIsCompleted) null else result

        // A completed unit makes all of its fields read-only.
        val enabled = !updatedTaskUnit.isCompleted

        // 2. Propagate changes to every detail.
        val updatedDetails = taskUnitItem.details.map { detail ->
            detail.clone(
                isEnabled = enabled,
                localDraftedData = null,
                lastResult = lastResult
            )
        }

        val updatedTaskUnitItem = taskUnitItem.copy(
            taskUnit = updatedTaskUnit,
            details = updatedDetails
        )

        taskUnits[unitIndex] = updatedTaskUnitItem
        taskUnitsState.value = Resource.Completed(taskUnits)
    }


    /**
     * Returns false when the value matches the pending local value, or when nothing is pending and
     * it matches the saved result. With saved "a", nothing pending and new "a", nothing changes.
     * With pending "b" and new "a", "a" is stored as pending. Any stored change also clears the
     * field's error.
     */
    private fun updateDetailsValue(
        unitId: Long,
        detailsItem: UnitItem,
        value: Any?
    ): Boolean {

        if (detailsItem.localDraftedData == value ||
            (detailsItem.lastResult?.data?.get(detailsItem.uuid) == value &&
                    detailsItem.localDraftedData == null)
        ) return false

        val editedIndex = taskUnits.indexOfFirst { it.id == unitId }
        if (editedIndex == -1) return false

        val tuItem = taskUnits[editedIndex]

        val uiDetailIndex = tuItem.details.indexOfFirst { it.uuid == detailsItem.uuid }
        if (uiDetailIndex == -1) return false

        val newDetails = tuItem.details.toMutableList().apply {
            this[uiDetailIndex] = this[uiDetailIndex].clone(
                localDraftedData = value,
                errorMessage = null
            )
        }

        taskUnits[editedIndex] = tuItem.copy(details = newDetails)
        taskUnitsState.value = Resource.Completed(taskUnits)

        return true
    }

    /**
     * Parses and re-formats in UTC with the "yyyy-MM-dd" pattern. The parse reads from the start
     * of the string and ignores trailing text, so a value with a time part keeps only the date. A
     * failed parse returns null.
     */
    private fun formatDate(date: String): String? {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return runCatching {
            val parsedDate = utcFormat.parse(date)
            utcFormat.format(parsedDate)
        }.getOrNull()
    }

    /**
     * A field's value comes from resolveData, falling back to its default only when orDefault is
     * true, and fields that end up null are left out. Submit and retry pass true, drafts pass
     * false.
     */
    private fun buildRequestBody(
        item: TaskUnitItem,
        orDefault: Boolean = false
    ): UnitResultRequestBody {

        val dataMap = buildMap<String, Any> {
            item.details.forEach { unit ->
                val value = unit.resolveData
                    ?:( if (orDefault) unit.defaultValue else null)
                value?.let { put(unit.uuid, it) }
            }
        }

        return UnitResultRequestBody(
            userTask.hydraId,
            item.taskUnit.hydraId,
            dataMap
        )
    }

    /**
     * Every field is checked against the request data, with a missing key read as null. All errors
     * are collected rather than stopping at the first one.
     */
    private fun validateData(
        data: Map<String, Any?>,
        item: TaskUnitItem
    ): Boolean {

        // Clone the details list so we can patch it immutably.
        val detailsList = item.details.toMutableList()
        var passed      = true                    // overall result

        item.details.forEachIndexed { index, details ->
            val fieldValue = data[details.uuid]
            // Fields that pass keep whatever error message they already had. Only failures set a
            // new translated message.
            when (val outcome = validator.validate(fieldValue, details)) {
                is FieldError.Invalid -> {
                    passed = false
                    detailsList[index] = details.clone(
                        errorMessage = translationsManager.getTranslationValueByKey(outcome.errorMessageId)
                    )
                }
                else                  -> { /* no change */ }
            }
        }

        // If anything failed, push the patched list to LiveData.
        if (!passed) {
            val idx = taskUnits.indexOfFirst { it.id == item.id }
            if (idx == -1) return false
            // The stored unit is rebuilt from the item passed in, with only the failed fields
            // patched.
            taskUnits[idx] = item.copy(details = detailsList)
            taskUnitsState.value = Resource.Completed(taskUnits)
        }

        return passed
    }

    private fun withHttps(url: String): String =
        when {
            url.isBlank() -> url
            url.startsWith("http://") || url.startsWith("https://") -> url
            else -> "https://$url"
        }

}
