/*
 * One field at a time is attached; load runs GetFile in viewModelScope and routes the outcome to
 * that field. Success converts the file to its legacy model and passes it to setUpload, while API
 * and network errors go to showError with their message. Subclasses expose load under their own
 * method names.
 */
package task.presenter

import androidx.lifecycle.viewModelScope
import app.report.editor.BaseReportField
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.files.GetFile
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Loads the file stored as a report field's value and shows it in the field.
 */
open class FieldFileLoader : ScopedViewModel(), KoinComponent {

    private val getFile: GetFile by inject()
    /**
     * Read when the result arrives, not when load starts, so a result reaches whichever field is
     * attached at that moment and is dropped if none is.
     */
    private var field: BaseReportField? = null
    private var loading: Job? = null

    fun attach(field: BaseReportField) {
        this.field = field
    }

    fun detach() {
        // Cancelling the running load first keeps its result from arriving after the field is let
        // go.
        loading?.cancel()
        field = null
    }

    protected fun load(fileId: String) {
        // Any earlier load is cancelled, so with two quick calls the older file does not overwrite
        // the newer one in the field.
        loading?.cancel()
        loading = viewModelScope.launch {
            when (val result = getFile(fileId)) {
                is ExecutionResult.Success -> field?.setUpload(result.data.toLegacyModel())
                is ExecutionResult.ApiError -> field?.showError(result.modifiedResponse)
                is ExecutionResult.NetworkError -> field?.showError(result.errorMessage)
            }
        }
    }
}
