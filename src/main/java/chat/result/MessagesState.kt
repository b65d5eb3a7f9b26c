/*
 * Result of loading messages: received chat items, a separate empty case with no data, or an
 * error.
 */
package chat.result

import chat.presentation.ChatMessageItem

sealed class MessagesState {
    data class MessagesReceived(val chatItems: List<ChatMessageItem>) : MessagesState()
    object MessagesEmpty : MessagesState()
    data class Error(val message: String?) : MessagesState()
}
