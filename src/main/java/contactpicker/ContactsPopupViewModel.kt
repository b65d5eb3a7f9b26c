/*
 * Pages contacts for a picker popup and publishes each outcome as a ContactsState on state.
 * loadInitial resets everything and fetches the first page, and loadMoreContacts follows the
 * stored next URL. setQuery swaps in a new query, waits 200 ms when asked, and refetches from
 * scratch. All three feed successful pages through appendContacts, which keeps one shared list and
 * ends it with a placeholder item while more pages exist.
 */
package contactpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.presentation.ContactsState
import app.contacts.presentation.toContactUI
import app.toolbar.SingleEventLiveData
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactsPopupViewModel(
    private val loadContacts: LoadContacts,
) : ViewModel() {

    private val mutableState = SingleEventLiveData<ContactsState>()
    val state: LiveData<ContactsState> = mutableState

    /**
     * applyFilters compares this with the new params using !=, so setting the same query again
     * starts no request.
     */
    private var params = LoadContactsParams()

    /**
     * Shared by every load path and never handed out directly; callers get toList snapshots.
     */
    private val contacts: MutableList<ContactUIModel> = mutableListOf()
    private var nextUrl: String? = null

    private var job: Job? = null

    fun loadInitial() {
        reset()
        viewModelScope.launch {
            mutableState.value = ContactsState.Loading
            val result = loadContacts.invoke(params)
            mutableState.value = when (result) {
                is ExecutionResult.Success -> {
                    val contacts = appendContacts(result.data)
                    // An empty first page is reported as Empty, not as an empty list.
                    if (contacts.isEmpty()) ContactsState.Empty
                    else ContactsState.ContactsFetched(contacts, true)
                }
                is ExecutionResult.ApiError -> ContactsState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ContactsState.Error(result.errorMessage)
            }
        }
    }

    /**
     * Does nothing until a page has recorded a next URL. On failure it drops the placeholder and
     * clears nextUrl so paging stops, then re-emits the current items.
     */
    fun loadMoreContacts() {
        val nextUrl = this.nextUrl
        if (nextUrl != null) {
            viewModelScope.launch {
                val result = loadContacts.invoke(nextUrl)
                if (result is ExecutionResult.Success) {
                    mutableState.value = ContactsState.ContactsFetched(appendContacts(result.data), false)
                } else {
                    stripLoadMoreMarker()
                    this@ContactsPopupViewModel.nextUrl = null
                    mutableState.value = ContactsState.ContactsFetched(contacts.toList(), false)
                }
            }
        }
    }

    fun setQuery(query: String, delayLoading: Boolean = true) {
        applyFilters(params.copy(query = query), delayLoading)
    }

    private fun applyFilters(newParams: LoadContactsParams, delayLoading: Boolean) {
        if (params != newParams) {
            nextUrl = null
            params = newParams
            // Cancelling the pending job, even during its delay, keeps an older query's result
            // from overwriting a newer one.
            job?.let { if (it.isActive) it.cancel() }
            job = viewModelScope.launch {
                mutableState.value = ContactsState.Refreshing
                if (delayLoading) delay(200)
                val result = loadContacts.invoke(params)
                mutableState.value = when (result) {
                    is ExecutionResult.Success -> {
                        // Cleared only on success, so after an error the previous items stay in
                        // memory.
                        contacts.clear()
                        ContactsState.ContactsFetched(appendContacts(result.data), true)
                    }
                    is ExecutionResult.ApiError -> ContactsState.Error(result.modifiedResponse)
                    is ExecutionResult.NetworkError -> ContactsState.Error(result.errorMessage)
                }
            }
        }
    }

    private fun appendContacts(result: ContactsResponse): List<ContactUIModel> {
        // Strip first so the new page follows the real items. Example: [A, B, placeholder] plus
        // page [C] with a next URL gives [A, B, C, placeholder].
        stripLoadMoreMarker()
        contacts.addAll(result.contacts.map(Contact::toContactUI))
        nextUrl = result.nextUrl
        // A trailing placeholder item marks that more contacts can be loaded.
        if (contacts.isNotEmpty() && !nextUrl.isNullOrBlank()) contacts.add(ContactUIModel.getEmpty())
        return contacts.toList()
    }

    private fun stripLoadMoreMarker() {
        // Matches the placeholder by equality with a fresh ContactUIModel.getEmpty(), and only in
        // the last position.
        if (contacts.lastOrNull() == ContactUIModel.getEmpty()) {
            contacts.removeAt(contacts.lastIndex)
        }
    }

    private fun reset() {
        nextUrl = null
        contacts.clear()
        params = LoadContactsParams()
    }
}
