/*
 * Keeps a paged, searchable list of sales scripts and publishes each change as a
 * SalesScriptsState. loadScripts fetches the first page for a parent id, loadMore follows the
 * stored next-page URL, and performSearch re-queries and replaces the list. All three pass
 * successful responses through appendScripts, which grows the shared scripts list and nextUrl.
 * selectScript toggles one checked item in that same list. The parentId set by loadScripts is
 * reused by later searches, so a search made before it passes a null parentId.
 */
package app.galvozo

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toolbar.SingleEventLiveData
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.interactor.LoadSalesScripts
import com.evrinex.core.oppmansalesscript.model.SalesScriptResponse
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import galvozo.toUiModel
import galvozo.SalesScriptsState

internal class SalesScriptsViewModel(
    private val loadSalesScripts: LoadSalesScripts
) : ViewModel() {

    private val mutableState: SingleEventLiveData<SalesScriptsState> = SingleEventLiveData()
    val state: LiveData<SalesScriptsState> = mutableState

    private var parentId: String? = null
    /**
     * Null means no further page is known, and loadMore then does nothing.
     */
    private var nextUrl: String? = null

    private val scripts = arrayListOf<SalesScriptUIModel>()
    private var searchJob: Job? = null
    private var loadMoreJob: Job? = null
    private var searchQuery = ""

    var selectedScript: SalesScriptUIModel? = null
        private set

    /**
     * Returns a copy so an emitted state is not changed by later edits. Example: two scripts held,
     * and a response brings three with a nextUrl, giving six items: five scripts plus the EMPTY
     * marker.
     */
    private fun appendScripts(result: SalesScriptResponse): List<SalesScriptUIModel> {
        scripts.addAll(
            result.scripts.map { it.toUiModel() }
        )
        nextUrl = result.nextUrl
        // A trailing placeholder item marks that another page can be loaded
        if (scripts.isNotEmpty() && !nextUrl.isNullOrBlank()) {
            scripts.add(SalesScriptUIModel.EMPTY)
        }
        return scripts.toList()
    }

    /**
     * Must run before a new page is appended, or the marker would end up in the middle of the
     * list.
     */
    private fun removeEndMarkerIfLast() {
        if (scripts.lastOrNull() == SalesScriptUIModel.EMPTY) {
            scripts.removeAt(scripts.lastIndex)
        }
    }

    fun loadMore() {
        nextUrl?.let { nonNullNextUrl ->
            loadMoreJob = viewModelScope.launch {
                removeEndMarkerIfLast()
                // Clearing the URL before the request stops a second loadMore call from fetching
                // the same page while this one is in flight.
                nextUrl = null
                val result = loadSalesScripts.loadMore(nextUrl = nonNullNextUrl)
                // On failure the URL and marker are restored, so the same page can be retried.
                if (result !is ExecutionResult.Success) {
                    nextUrl = nonNullNextUrl
                    if (scripts.isNotEmpty() && nonNullNextUrl.isNotBlank()) {
                        scripts.add(SalesScriptUIModel.EMPTY)
                    }
                }
                mutableState.value = when (result) {
                    is ExecutionResult.Success -> SalesScriptsState.Success(
                        scripts = appendScripts(result.data),
                        hasPickedScript = selectedScript != null
                    )

                    is ExecutionResult.ApiError -> SalesScriptsState.Error(
                        result.modifiedResponse,
                        scripts = scripts.toList()
                    )

                    is ExecutionResult.NetworkError -> SalesScriptsState.Error(
                        result.errorMessage,
                        scripts = scripts.toList()
                    )
                }
            }
        }
    }

    fun loadScripts(arguments: Bundle?) {
        viewModelScope.launch {
            nextUrl = null
            // A missing bundle or key yields the string "null", not a null reference.
            parentId = arguments?.getString("KEY_SCRIPT_PARENT_ID") ?: "null"
            mutableState.postValue(SalesScriptsState.Loading)
            val result = loadSalesScripts.invoke(parentId = parentId)
            mutableState.postValue(
                when (result) {
                    is ExecutionResult.ApiError -> SalesScriptsState.Error(
                        result.modifiedResponse
                    )

                    is ExecutionResult.NetworkError -> SalesScriptsState.Error(
                        result.errorMessage
                    )

                    is ExecutionResult.Success -> {
                        // An empty first page emits Idle without calling appendScripts, so nextUrl
                        // stays null.
                        if (result.data.scripts.isEmpty()) {
                            SalesScriptsState.Idle
                        } else {
                            SalesScriptsState.Success(
                                scripts = appendScripts(result.data)
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Walks the list once, unchecking the previous selection when its id differs, and flipping the
     * tapped item's flag. Example: with A selected, tapping an unchecked B unchecks A, checks B
     * and sets selectedScript to B. Tapping B again, passed with isChecked true, unchecks it and
     * clears the selection.
     */
    fun selectScript(salesScriptUIModel: SalesScriptUIModel) {
        val newScript = salesScriptUIModel
        var pickButtonVisible = false
        scripts.forEachIndexed { scriptIndex, iteratorScript ->
            val oldSelectedItem = selectedScript?.let {
                if (it.id != newScript.id && iteratorScript.id == it.id) it else null
            }
            oldSelectedItem?.let { scripts[scriptIndex] = it.copy(isChecked = false) }
            if (iteratorScript.id == newScript.id) {
                pickButtonVisible = !newScript.isChecked
                scripts[scriptIndex] = newScript.copy(isChecked = pickButtonVisible)
            }
        }
        selectedScript = if (pickButtonVisible) newScript else null
        mutableState.postValue(
            SalesScriptsState.Success(
                scripts = scripts.toList(),
                hasPickedScript = selectedScript != null
            )
        )
    }

    fun performSearch(searchQuery: String, withDelay: Boolean = true) {
        // Repeating the current query returns early and starts no request.
        if (this.searchQuery == searchQuery) return

        nextUrl = null
        selectedScript = null
        this.searchQuery = searchQuery

        // Cancelling both jobs keeps an older search or page load from writing into the list that
        // this search replaces.
        searchJob?.takeIf { it.isActive }?.cancel()
        loadMoreJob?.cancel()
        searchJob = viewModelScope.launch {
            mutableState.postValue(SalesScriptsState.Loading)
            // A newer call cancels this job during the 200 ms wait, so rapid typing sends only the
            // last query.
            if (withDelay) delay(200L)
            val result = loadSalesScripts.invoke(parentId = parentId, searchQuery = searchQuery)
            mutableState.value = when (result) {
                is ExecutionResult.Success -> {
                    // The list is cleared only on success. After a failed search the old items
                    // stay in memory, but the Error state carries no scripts.
                    scripts.clear()
                    SalesScriptsState.Success(
                        scripts = appendScripts(result.data),
                        scrollToTop = true
                    )
                }

                is ExecutionResult.ApiError -> SalesScriptsState.Error(
                    result.modifiedResponse
                )

                is ExecutionResult.NetworkError -> SalesScriptsState.Error(
                    result.errorMessage
                )
            }
        }
    }

}
