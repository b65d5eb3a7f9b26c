/*
 * Holds one chat list row, which is either a message or a loader placeholder.
 */
package chat.presentation

import com.evrinex.core.chat.model.Message

data class ChatMessageItem(
    val message: Message? = null,
    val isLoader: Boolean,
    val isMyMessage: Boolean = false,
    val likesEnabled: Boolean = false
)
