/*
 * Holds a chat message as decoded by Gson, with its id read from the "@id" key, and converts it to
 * the core Message, defaulting missing flags to false and counts to zero.
 */
package com.evrinex.data.chat.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.chat.model.Message
import com.evrinex.core.user.model.User
import com.evrinex.data.user.entity.UserEntity

data class ChatMessageEntity(
    @SerializedName("@id")
    val id: String,
    val sender: UserEntity?,
    val body: String?,
    val created_at: String?,
    val read: Boolean?,
    val conversation: String?,
    val is_liked_by_you: Boolean?,
    val likes_count: Int?
) {
    /**
     * An id like "/messages/42" gives 42; a non-numeric tail throws NumberFormatException.
     */
    fun toModel() =
        Message(
            // the numeric message id is the part after the last "/" of the resource id
            id.substring(id.lastIndexOf("/") + 1).toLong(),
            sender?.toModel(),
            body,
            created_at,
            read ?: false,
            conversation ?: "",
            is_liked_by_you ?: false,
            likes_count ?: 0,
            false
        )
}
