/*
 * Fetches the conversation list on each loadChats call and publishes the outcome to chats: success
 * becomes ConversationsReceived with the returned data, and both API and network failures become
 * Error with their message.
 */
package chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chat.result.ConversationsState
import chat.result.ConversationsState.Error
import chat.result.ConversationsState.ConversationsReceived
import com.evrinex.core.chat.interactor.GetConversations
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationsViewModel(
    private val getConversations: GetConversations
) : ScopedViewModel() {

    val chats = MutableLiveData<ConversationsState>()

    /**
     * Each call launches a separate coroutine in viewModelScope, so overlapping calls both run and
     * whichever finishes last sets chats.
     */
    fun loadChats(): Job = viewModelScope.launch {
        when (val result = getConversations()) {
            is ExecutionResult.Success -> {
                chats.value = ConversationsReceived(result.data)
            }
            is ExecutionResult.ApiError -> chats.value =
                Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> chats.value =
                Error(result.errorMessage)
        }
    }
}
