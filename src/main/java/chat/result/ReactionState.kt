/*
 * Result of a reaction: Like and Dislike each carry a full chat item list, and Error carries a
 * nullable message.
 */
package chat.result

import chat.presentation.ChatMessageItem

sealed class ReactionState {
    data class Like(val chatItems: List<ChatMessageItem>) : ReactionState()
    data class Dislike(val chatItems: List<ChatMessageItem>) : ReactionState()
    data class Error(val message: String?) : ReactionState()
}
