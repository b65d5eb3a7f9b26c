/*
 * Result of loading conversations: either the received list or an error carrying a nullable
 * message.
 */
package chat.result

import com.evrinex.core.chat.model.Conversation

sealed class ConversationsState {
    data class ConversationsReceived(val conversations: List<Conversation>) : ConversationsState()
    data class Error(val message: String?) : ConversationsState()
}
