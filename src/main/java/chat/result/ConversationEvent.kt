/*
 * Outcome of a conversation request: a received conversation id, or an error with a nullable
 * message.
 */
package chat.result

sealed class ConversationEvent {
    data class ConversationReceived(val conversationId: Long) : ConversationEvent()
    data class Error(val message: String?) : ConversationEvent()
}
