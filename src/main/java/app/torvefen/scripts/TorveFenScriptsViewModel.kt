/*
 * Loads draft activities, maps them to EventUI and hands them to the UI one at a time through a
 * single-event LiveData. pendingEvents is the queue shared by loading, cancelling and dispatching.
 * Each dispatch takes the last element, so events come out in reverse load order. A new event
 * appears only when dispatchNextEvent or cancelActivityEvent is called, so the UI sets the pace.
 * Once the queue is empty, updates emits a single Unit if a load filled the queue since the last
 * signal.
 */
package app.torvefen.scripts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.toEventUi
import app.toolbar.SingleEventLiveData
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.LoadActivityHistory
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedList

internal class TorveFenScriptsViewModel(
    private val activityHistory: LoadActivityHistory,
    private val profileManager: CurrentProfileManager,
    private val deleteActivityEvent: DeleteActivityEvent,
    private val baseUrl: String
) : ViewModel() {
    private var loadJob: Job? = null
    private val mutableEvent = SingleEventLiveData<EventUI>()
    val event: LiveData<EventUI> = mutableEvent

    private val mutableUpdates = SingleEventLiveData<Unit>()
    val updates: LiveData<Unit> = mutableUpdates

    private val currentProfile by lazy { profileManager.currentUser }
    private var pendingUpdate = false
    private val pendingEvents = LinkedList<EventUI>()

    fun loadDraftActivities() {
        // A call while a load is still running returns at once, so overlapping requests cannot
        // refill the queue twice.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            // A non-success result or an empty list leaves the queue and the pendingUpdate flag
            // untouched.
            val result = activityHistory.loadByState("draft")
            (result as? ExecutionResult.Success)?.data?.activities?.let { activities ->
                if (activities.isNotEmpty()) {
                    // Events left over from an earlier load are discarded before the new batch is
                    // added.
                    pendingEvents.clear()
                    pendingEvents.addAll(
                        activities
                            .map {
                                it.toEventUi(
                                    baseUrl = baseUrl,
                                    currentUserAvatar = currentProfile?.avatar,
                                )
                            }
                    )
                    // This makes updates fire once, after this batch has been fully dispatched.
                    pendingUpdate = true
                    dispatchNextEvent()
                }
            }
        }
    }

    fun cancelActivityEvent(eventId: String?) {
        // A null id returns without deleting anything or advancing the queue.
        eventId ?: return
        viewModelScope.launch {
            // The delete's result is not inspected; the queue advances either way.
            deleteActivityEvent(eventId)
            dispatchNextEvent()
        }
    }

    fun dispatchNextEvent() {
        // pollLast returns null on an empty list instead of throwing. Example: loaded [a, b, c]
        // are emitted c, b, a, and the next call emits Unit on updates.
        val nextEvent = pendingEvents.pollLast()
        if (nextEvent != null) {
            mutableEvent.value = nextEvent
        } else if (pendingUpdate) {
            pendingUpdate = false
            mutableUpdates.value = Unit
        }
    }

}
