/*
 * Holds one activity event read from the screen's arguments and carries out the two choices on it:
 * deleting it or marking it done. loadActivityEvent has to run first, because it sets the event
 * and publishes its details, and both actions read it. Each action sends an analytics event, calls
 * its use case in the view model scope and turns the result into a Completed or Error state.
 */
package app.jaltadex

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.interactor.MarkEventAsDone
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import kotlinx.coroutines.launch

class JaltaDexConfirmationViewModel(
    private val markEventAsDone: MarkEventAsDone,
    private val deleteActivityEvent: DeleteActivityEvent,
    private val salesScriptAnalytics: SalesScriptAnalytics,
) : ViewModel() {
    /**
     * Unset until loadActivityEvent runs; calling either action before that throws.
     */
    private lateinit var activityEvent: EventUI
    private val mutableState = SingleEventLiveData<JaltaDexState>()
    val state: LiveData<JaltaDexState> = mutableState

    fun onDeleteActivityEvent() {
        // An event without an id does nothing: no analytics, no call and no new state.
        activityEvent.id?.let { eventId ->
            viewModelScope.launch {
                // Sent before the delete, so a decline is counted even when the delete then fails.
                salesScriptAnalytics.declineOutreachEvent(
                    params = activityEvent.buildAnalyticsBundle(),
                )

                // Both failure kinds become Error, carrying the API's modified response or the
                // network message; a successful delete yields Completed with no event.
                when (val result = deleteActivityEvent(eventId)) {
                    is ExecutionResult.ApiError ->
                        mutableState.value =
                            JaltaDexState.Error(result.modifiedResponse)
                    is ExecutionResult.NetworkError ->
                        mutableState.value =
                            JaltaDexState.Error(result.errorMessage)
                    is ExecutionResult.Success ->
                        mutableState.value = JaltaDexState.Completed()
                }
            }
        }
    }

    fun onMarkEventAsDone() {
        activityEvent.id?.let { eventId ->
            viewModelScope.launch {
                salesScriptAnalytics.completeOutreachEvent(
                    params = activityEvent.buildAnalyticsBundle(),
                )

                // Unlike delete, success here passes the use case's data on as doneEvent.
                when (val result = markEventAsDone(eventId)) {
                    is ExecutionResult.ApiError ->
                        mutableState.value =
                            JaltaDexState.Error(result.modifiedResponse)
                    is ExecutionResult.NetworkError ->
                        mutableState.value =
                            JaltaDexState.Error(result.errorMessage)
                    is ExecutionResult.Success ->
                        mutableState.value = JaltaDexState.Completed(result.data)
                }
            }
        }
    }

    /**
     * A null bundle, a missing key or a value of another type all end in
     * UnsupportedOperationException. From API 33 the typed getParcelable is used; older releases
     * use the untyped one with a safe cast.
     */
    fun loadActivityEvent(bundle: Bundle?) {
        activityEvent =
            bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "activity_log_extra",
                        EventUI::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("activity_log_extra") as? EventUI
                }
            }
                ?: throw UnsupportedOperationException("Should pass event model")
        mutableState.value = JaltaDexState.Details(activityEvent)
    }
}
