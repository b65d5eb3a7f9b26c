/*
 * Holds the state of a contact details screen: the contact and an ordered list of activity items
 * that is republished through content as a header followed by the items. Opening starts with
 * initialize, which reads the contact from the arguments and loads its details and its "done"
 * history at the same time. Paging uses nextUrl and a trailing Idle marker, which
 * loadMoreActivities consumes. Draft activities are queued in pendingEvents and handed out one at
 * a time through doneHistoryToast; once the queue is empty, the done history is reloaded once.
 */
package app.decor

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.ContactDetailsResult
import app.activity.ContactState
import app.activity.toEventUi
import app.contacts.presentation.toContactUI
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.AddActivityEvent
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.LoadActivityHistory
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import contact.form.ContactMethodOption
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.LinkedList

class ContactDetailsViewModel(
    private val loadContactDetails: LoadContactDetails,
    private val loadActivityHistory: LoadActivityHistory,
    private val currentProfileManager: CurrentProfileManager,
    private val addActivityEvent: AddActivityEvent,
    private val deleteActivityEvent: DeleteActivityEvent,
    private val baseUrl: String,
    private val contactsListAnalytics: ContactListAnalytics,
) : ViewModel() {

    /**
     * Public so a caller can read it, but replaced by initialize, loadData and updateContact; its
     * id drives every load and add.
     */
    var contact: ContactUIModel? = null
    /**
     * Next page address from the last history response; null or blank means no further page is
     * offered.
     */
    private var nextUrl: String? = null
    /**
     * Draft events waiting to be shown; drainPendingEvents takes them from the tail.
     */
    private val pendingEvents = LinkedList<EventUI>()
    /**
     * Set when drafts were queued, so the done history is reloaded once after the queue has been
     * emptied.
     */
    private var doneHistoryPending: Boolean = false
    /**
     * Lets loadDraftActivities skip a new request while the previous one is still active.
     */
    private var draftJob: Job? = null

    private val _content = MutableLiveData<ContactDetailsResult>()
    val content: LiveData<ContactDetailsResult> = _content

    private val _doneHistoryToast = SingleEventLiveData<EventUI>()
    val doneHistoryToast: LiveData<EventUI> = _doneHistoryToast

    /**
     * Read once, on first use; the avatar it gives is stamped onto every event converted
     * afterwards.
     */
    private val myProfile by lazy { currentProfileManager.currentUser }

    /**
     * Starts with a single Loading entry, so the first emit from initialize shows the header plus
     * a loading row; loadData clears it.
     */
    private var items: MutableList<ContactState> = mutableListOf(ContactState.Loading)

    private fun handleActivityResponse(item: ActivitiesResponse) {
        // merged through a set so that entries already in the list are not repeated
        items = items.toMutableSet().apply {
            // toMutableSet keeps insertion order, so existing items stay in place and new events
            // are appended after them, with any that are equal to an existing item dropped.
            addAll(
                item.activities.map {
                    it.toEventUi(
                        baseUrl,
                        myProfile?.avatar
                    )
                }
            )
        }.toMutableList()
        // Replaced on every response, so a page without a nextUrl ends paging.
        nextUrl = item.nextUrl
        // trailing placeholder while further pages are available
        if (items.isNotEmpty() && !nextUrl.isNullOrBlank()) {
            // Callers remove or clear any earlier Idle before this runs, so at most one Idle sits
            // at the end.
            items.add(ContactState.Idle)
        }
    }

    private fun emitResult() {
        _content.value = ContactDetailsResult.Success(details = getJustForReturnList())
    }

    /**
     * Builds a new list on each call, with the UserDetails header first when a contact exists, so
     * observers never hold the internal items list.
     */
    private fun getJustForReturnList(): MutableList<ContactState> {
        val renderedItems = mutableListOf<ContactState>()
        contact?.let {
            renderedItems.add(ContactState.UserDetails(contact = it))
        }
        renderedItems.addAll(items)
        return renderedItems
    }

    /**
     * Throws when args is null or when "contact_extra" holds no ContactUIModel.
     */
    fun initialize(args: Bundle?) {
        val contactRetrieved = args?.let {
            // From API 33 the typed getParcelable overload is used; older versions read an untyped
            // Parcelable and cast it safely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("contact_extra", ContactUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("contact_extra") as? ContactUIModel
            }
        } ?: throw UnsupportedOperationException("Should pass contact data")

        // The loader flag makes the first emit show the header in its loading form until loadData
        // clears it.
        contact = contactRetrieved.copy(isLoader = true)
        emitResult()
        contact?.id?.let {
            loadData(it)
        }
    }

    /**
     * Asks for "draft" history; an empty or failed result changes nothing, so any queue and flag
     * from an earlier call stay as they were.
     */
    fun loadDraftActivities() {
        contact?.id?.let {
            if (draftJob != null && draftJob?.isActive == true) return
            draftJob = viewModelScope.launch {
                val activityHistoryResult = loadActivityHistory(it, "draft")
                if (activityHistoryResult is ExecutionResult.Success &&
                    activityHistoryResult.data?.activities.isNullOrEmpty().not()
                ) {
                    // A non-empty result replaces, not extends, the queue.
                    pendingEvents.clear()
                    activityHistoryResult.data?.activities?.map {
                        it.toEventUi(
                            baseUrl,
                            myProfile?.avatar
                        )
                    }?.also { draftEvents ->
                        pendingEvents.addAll(draftEvents)
                    }
                    // The flag must be set before draining, so that emptying the queue later
                    // triggers the reload.
                    doneHistoryPending = true
                    drainPendingEvents()
                }
            }
        }
    }

    /**
     * Both requests start at once; the list is emptied before either answer arrives, and nothing
     * is emitted until both are awaited.
     */
    private fun loadData(contactId: String) {
        viewModelScope.launch {
            val activityAsync = async { loadActivityHistory(contactId, "done") }
            val details = async { loadContactDetails(contactId) }
            var errorMessage: String? = null
            // Removes the initial Loading entry; if the history fails, the list stays empty.
            items.clear()
            contact = contact?.copy(isLoader = false)
            val activityHistoryResult = activityAsync.await()
            when (activityHistoryResult) {
                is ExecutionResult.Success -> handleActivityResponse(activityHistoryResult.data)
                is ExecutionResult.ApiError -> {
                    errorMessage = activityHistoryResult.modifiedResponse
                }

                is ExecutionResult.NetworkError -> {
                    errorMessage = activityHistoryResult.errorMessage
                }
            }
            val contactDetailsResult = details.await()
            when (contactDetailsResult) {
                is ExecutionResult.Success -> {
                    contact = contactDetailsResult.data.toContactUI()
                }

                is ExecutionResult.ApiError -> {
                    // Assigned after the history result, so when both requests fail the details
                    // error is the one reported.
                    errorMessage = contactDetailsResult.modifiedResponse
                }

                is ExecutionResult.NetworkError -> {
                    errorMessage = contactDetailsResult.errorMessage
                }
            }
            // A single emission covers both requests; on error the current list is still sent
            // inside the Error.
            if (errorMessage != null) handleError(errorMessage) else emitResult()
        }
    }

    /**
     * Rebuilds the list from the first "done" page, dropping older pages and any Idle marker; on
     * failure the list is left unchanged and an Error without data is posted.
     */
    private fun loadDailyActivityHistory() {
        contact?.id?.let {
            viewModelScope.launch {
                val result = loadActivityHistory(it, "done")
                val content = when (result) {
                    is ExecutionResult.Success -> {
                        items.clear()
                        handleActivityResponse(item = result.data)
                        ContactDetailsResult.Success(details = getJustForReturnList())
                    }

                    is ExecutionResult.ApiError -> {
                        ContactDetailsResult.Error(result.modifiedResponse)
                    }

                    is ExecutionResult.NetworkError -> {
                        ContactDetailsResult.Error(result.errorMessage)
                    }
                }
                _content.postValue(content)
            }
        }
    }

    /**
     * Returns at once when no next page is known; because nextUrl is cleared below, a failed page
     * stops further paging until the history is reloaded.
     */
    fun loadMoreActivities() {
        val nextPageUrl = nextUrl ?: return
        viewModelScope.launch {
            val loadMoreResult = loadActivityHistory(nextPageUrl)
            // The Idle placeholder comes off before the page is merged, so the new events follow
            // the real items and not the marker.
            if (items.lastOrNull() is ContactState.Idle) {
                items.removeLast()
            }
            // handleActivityResponse sets it again on success; after an error it remains null.
            nextUrl = null
            if (loadMoreResult is ExecutionResult.ApiError) {
                handleError(loadMoreResult.modifiedResponse)
            } else if (loadMoreResult is ExecutionResult.NetworkError) {
                handleError(loadMoreResult.errorMessage)
            } else if (loadMoreResult is ExecutionResult.Success) {
                handleActivityResponse(loadMoreResult.data)
                emitResult()
            }

        }
    }

    /**
     * Only logs analytics: the two listed options are ignored, and CALL is reported with PHONE's
     * type, so both appear as one transport type.
     */
    fun onActionTypeSelected(method: ContactMethodOption) {
        if (method == ContactMethodOption.FROM_DIGITAL_LIBRARY || method == ContactMethodOption.SALE_SCRIPT) {
            return
        }
        val type = if (method == ContactMethodOption.CALL) {
            ContactMethodOption.PHONE.type
        } else {
            method.type
        }
        viewModelScope.launch {
            contactsListAnalytics.logContactsEvent(
                InteractionEvent.OPEN_CONTACT_CHANNEL,
                bundleOf(InteractionParam.TRANSPORT_TYPE.toAnalyticsParam() to type)
            )
        }
    }

    /**
     * Calls without a contact id, or with an empty or whitespace-only message, return without a
     * request.
     */
    fun addActivityEvent(message: String) {
        val contactId = contact?.id ?: return
        if (message.isBlank()) return

        viewModelScope.launch {
            val result = addActivityEvent.invoke(contactId, message)
            val content = when (result) {
                is ExecutionResult.Success -> {
                    // New events go to index 0, ahead of any loaded history.
                    prependActivityToList(activityItem = result.data)
                    ContactDetailsResult.Success(getJustForReturnList(), 1)
                }
                is ExecutionResult.ApiError -> ContactDetailsResult.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ContactDetailsResult.Error(result.errorMessage)
            }
            _content.postValue(content)
        }
    }

    /**
     * Restamps every event in the list with the contact's avatar and names; Loading, Idle and
     * other states pass through unchanged.
     */
    fun updateContact(contact: ContactUIModel) {
        this.contact = contact.copy()
        this.contact?.let { c ->
            items = items.map {
                if (it is EventUI) {
                    it.copy(
                        userAvatar = c.avatar,
                        userFirstName = c.firstName,
                        userLastName = c.lastName
                    )
                } else {
                    it
                }
            }.toMutableList()
        }
        emitResult()
    }

    /**
     * On failure the list is untouched, and an Error without data is posted.
     */
    fun deleteActivityEvent(eventId: String?) {
        if (eventId == null) return
        viewModelScope.launch {
            val result = deleteActivityEvent.invoke(eventId)
            val content = when (result) {
                is ExecutionResult.Success -> {
                    removeItemById(eventId)
                    ContactDetailsResult.Success(details = getJustForReturnList())
                }

                is ExecutionResult.ApiError -> ContactDetailsResult.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ContactDetailsResult.Error(result.errorMessage)
            }
            _content.postValue(content)
        }
    }

    /**
     * Ignores the delete result and moves on to the next queued draft; on the last one this
     * triggers the done history reload.
     */
    fun cancelActivityEvent(eventId: String?) {
        if (eventId == null) return
        viewModelScope.launch {
            deleteActivityEvent.invoke(eventId)
            drainPendingEvents()
        }
    }

    private fun prependActivityToList(activityItem: ActivityEvent) {
        items.add(0, activityItem.toEventUi(baseUrl, myProfile?.avatar))
    }

    /**
     * Sends the current list with the message so the screen can keep showing what it already had.
     */
    private fun handleError(error: String?) {
        _content.value = ContactDetailsResult.Error(
            message = error,
            data = getJustForReturnList()
        )
    }

    /**
     * pollLast hands out the most recently queued draft first; for example, with drafts A, B and C
     * queued, calls show C, then B, then A, and the fourth call reloads the done history and
     * clears the flag so a fifth does nothing.
     */
    fun drainPendingEvents() {
        val next = pendingEvents.pollLast()
        if (next != null) {
            _doneHistoryToast.value = next
        } else if (doneHistoryPending) {
            doneHistoryPending = false
            loadDailyActivityHistory()
        }
    }

    /**
     * Removes only the first EventUI with this id; an unknown id leaves the list unchanged.
     */
    private fun removeItemById(eventId: String) {
        val inId = items.indexOfFirst {
            it is EventUI && it.id == eventId
        }
        if (inId != -1) {
            items.removeAt(inId)
        }
    }

}
