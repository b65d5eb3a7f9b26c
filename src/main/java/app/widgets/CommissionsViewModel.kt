/*
 * Loads the commission statements into statements as a Resource and turns a download click into an
 * RWFile event on downloadFile. loadStatements publishes Loading, waits for the use case, then
 * publishes the mapped result.
 */
package app.widgets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.widget.interactor.GetCommissionsStatements
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

/**
 * Statements of the commissions screen. A statement is downloaded from
 * baseUrl + "commission-statements/" + its file name, so baseUrl must end with a slash.
 */
internal class CommissionsViewModel(
    private val baseUrl: String,
    private val getCommissionsStatements: GetCommissionsStatements
) : ScopedViewModel() {

    val statements = MutableLiveData<Resource<List<CommissionsStatement>>>()
    val downloadFile = SingleLiveEvent<RWFile>()

    fun loadStatements() = viewModelScope.launch {
        statements.value = Resource.Loading
        // Each ExecutionResult case maps to one Resource: the data on success, otherwise the API's
        // response or the network message as the error.
        statements.value = when (val result = getCommissionsStatements()) {
            is ExecutionResult.Success -> Resource.Completed(result.data)
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
        }
    }

    fun onDownloadClick(statement: CommissionsStatement) {
        // For example baseUrl x/ and file name a.pdf give x/commission-statements/a.pdf; the file
        // name appears both as fileName and at the end of url.
        downloadFile.value = RWFile(
            fileName = statement.fileName,
            fileSize = statement.fileSize,
            url = baseUrl + "commission-statements/" + statement.fileName
        )
    }
}
