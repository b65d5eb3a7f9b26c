/*
 * Builds chat rows from messages, marking whether the current user sent each one and whether
 * message likes are permitted.
 */
package chat.presentation

import com.evrinex.core.chat.model.Message
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager

class ChatMessageItemFactory (
    private val userDataManager: UserDataManager,
    private val permissionsManager: PermissionsManager
){
    private val currentUserId get() = userDataManager.currentUser?.id
    private val isMessageLikeEnabled get() = permissionsManager.isLikeMessageEnable()

    fun toChatMessageItem(message: Message, isLoader: Boolean = false): ChatMessageItem {
        // Both getters are read on each call, so state is not cached; a sender-less message counts
        // as mine when no user is signed in.
        return ChatMessageItem(
            message = message,
            isLoader = isLoader,
            isMyMessage = message.sender?.id == currentUserId,
            likesEnabled = isMessageLikeEnabled
        )
    }
}
