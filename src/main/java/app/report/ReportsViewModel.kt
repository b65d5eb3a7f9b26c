/*
 * Loads the tabs of a report page by id or by slug and publishes the outcome on tabsState, as
 * either the received tabs or an error message. Each call starts its own coroutine, so with
 * overlapping calls the one finishing last sets the final value.
 */
package app.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.report.interactor.GetReportTabsById
import com.evrinex.core.report.interactor.GetReportTabsBySlug
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

internal class ReportsViewModel(
    private val getReportTabsById: GetReportTabsById,
    private val getReportTabsBySlug: GetReportTabsBySlug,
): ScopedViewModel() {

    val tabsState = MutableLiveData<ReportTabsEvent>()

    fun getTabsById(reportPageId: String) = viewModelScope.launch {
        // Setting value directly works because viewModelScope runs on the main thread; API errors
        // report modifiedResponse and network errors report errorMessage.
        tabsState.value = getReportTabsById(reportPageId).let { result ->
            when (result) {
                is ExecutionResult.Success -> ReportTabsEvent.TabsReceived(result.data)
                is ExecutionResult.ApiError -> ReportTabsEvent.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ReportTabsEvent.Error(result.errorMessage)
            }
        }
    }

    fun getTabsBySlug(reportPageSlug: String) = viewModelScope.launch {
        tabsState.value = getReportTabsBySlug(reportPageSlug).let { result ->
            when (result) {
                is ExecutionResult.Success -> ReportTabsEvent.TabsReceived(result.data)
                is ExecutionResult.ApiError -> ReportTabsEvent.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ReportTabsEvent.Error(result.errorMessage)
            }
        }
    }
}
