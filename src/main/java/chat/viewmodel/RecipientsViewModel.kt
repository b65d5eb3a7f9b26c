/*
 * Loads teammates page by page as chat recipients, optionally filtered by searchQuery, and
 * publishes each outcome to recipients; starting a conversation publishes a one-shot event
 * instead. pageNumber is shared by getRecipients, resetPaging, reset and loadNextPage: each paging
 * method sets the page (and reset also clears the query) before launching a fetch, so the fetch
 * reads the updated values. Errors from either call become Error states carrying the API or
 * network message rather than being thrown.
 */
package chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import chat.presentation.appendLoader
import chat.presentation.toRecipientItem
import chat.result.ConversationEvent
import chat.result.RecipientsState
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.interactor.GetTeammates
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecipientsViewModel(
    private val getTeammates: GetTeammates,
    private val getOrCreateConversation: GetOrCreateConversation
) : ScopedViewModel() {

    var searchQuery: String? = null
    /**
     * Page sent to getTeammates; it starts at 1 and cannot fall below 1, because the failure
     * step-back only runs when it is above 1.
     */
    private var pageNumber: Int = 1

    val recipients = MutableLiveData<RecipientsState>()
    val conversationResult = SingleLiveEvent<ConversationEvent>()

    fun getRecipients(): Job = viewModelScope.launch {
        val teammatesResult = getTeammates(pageNumber, searchQuery)
        // A failed later page steps back, so the next call asks for it again.
        if (teammatesResult !is ExecutionResult.Success && pageNumber > 1) pageNumber--
        val result = when (teammatesResult) {
            is ExecutionResult.Success -> {
                val list = teammatesResult.data
                // Only a later page can be RecipientsEmpty; an empty first page still becomes
                // RecipientsReceived with appendLoader applied to an empty list.
                if (pageNumber > 1 && list.isEmpty()) {
                    RecipientsState.RecipientsEmpty
                } else {
                    val items =
                        list.map { it.toRecipientItem() }.appendLoader()
                    RecipientsState.RecipientsReceived(items)
                }
            }
            is ExecutionResult.ApiError -> {
                // ApiError supplies modifiedResponse and NetworkError supplies errorMessage, so
                // both failure kinds reach the UI as the same Error state.
                RecipientsState.Error(teammatesResult.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                RecipientsState.Error(teammatesResult.errorMessage)
            }
        }
        // Each launched fetch replaces the whole state; pages are not merged here.
        recipients.value = result
    }

    fun resetPaging() {
        // Keeps the current searchQuery, so this reloads page 1 of the same search.
        pageNumber = 1
        getRecipients()
    }

    fun reset() {
        pageNumber = 1
        searchQuery = null
        getRecipients()
    }

    fun loadNextPage() {
        // The page is advanced before fetching; getRecipients steps it back if the fetch fails.
        pageNumber++
        getRecipients()
    }

    fun startConversation(conversationBody: ConversationBody): Job = viewModelScope.launch {

        // The result is sent through the single-event holder, so a conversation id or error is
        // delivered as a one-off event, unlike the persistent recipients state.
        when (val result = getOrCreateConversation.execute(conversationBody)) {
            is ExecutionResult.Success -> {
                conversationResult.value =
                    ConversationEvent.ConversationReceived(result.data.id)
            }
            is ExecutionResult.ApiError -> {
                conversationResult.value =
                    ConversationEvent.Error(result.modifiedResponse)
            }
            is ExecutionResult.NetworkError -> {
                conversationResult.value =
                    ConversationEvent.Error(result.errorMessage)
            }
        }
    }
}
