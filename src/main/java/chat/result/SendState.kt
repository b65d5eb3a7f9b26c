/*
 * Result of sending: the sent message as a chat item, or an error.
 */
package chat.result

import chat.presentation.ChatMessageItem

sealed class SendState {
    data class MessageSent(val message: ChatMessageItem) : SendState()
    data class Error(val message: String?) : SendState()
}
