/*
 * Converts a decoded conversation to the core Conversation, mapping the creator, each participant
 * and the last message through their own toModel calls.
 */
package com.evrinex.data.chat.entity

import com.evrinex.core.chat.model.Conversation
import com.evrinex.data.user.entity.UserEntity

data class ConversationEntity(
    val id: Long,
    val title: String?,
    val creator: UserEntity?,
    val participants: List<UserEntity>?,
    val last_message: ChatMessageEntity?,
    val unread_messages_count: Int?
) {
    /**
     * A null title becomes empty, null participants an empty list, and a null unread count zero.
     */
    fun toModel() = Conversation(
        id,
        title ?: "",
        creator?.toModel(),
        participants?.map { userEntity -> userEntity.toModel() }
            ?: arrayListOf(),
        last_message?.toModel(),
        unread_messages_count ?: 0
    )
}
