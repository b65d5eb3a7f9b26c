/*
 * Gets or creates a chat conversation for a single user id and publishes the outcome as a Resource
 * in conversationResult. ContactDialog calls startConversation and observes that event.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.chat.interactor.GetOrCreateConversation
import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationViewModel(
    private val conversationInteractor: GetOrCreateConversation
) : ScopedViewModel() {

    val conversationResult = SingleLiveEvent<Resource<Conversation>>()

    fun startConversation(userId: String): Job {
        return viewModelScope.launch {
            val body = ConversationBody(listOf(userId))
            // The when covers all three ExecutionResult cases: success keeps the conversation, and
            // both error kinds carry their message text.
            val result = when (val response = conversationInteractor.execute(body)) {
                is ExecutionResult.Success -> Resource.Completed(response.data)
                is ExecutionResult.ApiError -> Resource.Error(response.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Error(response.errorMessage)
            }
            // viewModelScope runs on the main thread, so setValue is used directly. Clearing the
            // ViewModel cancels the job, and no result is published after that.
            conversationResult.setValue(result)
        }
    }
}
