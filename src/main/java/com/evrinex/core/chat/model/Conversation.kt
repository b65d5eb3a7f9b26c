/*
 * Models a chat conversation that Gson fills from JSON and Android passes between components as a
 * Parcelable.
 */
package com.evrinex.core.chat.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evrinex.core.user.model.User
import kotlinx.parcelize.Parcelize

/**
 * Absent JSON keys keep these defaults; the unread count is read from either listed key and
 * written under the first.
 */
@Parcelize
data class Conversation(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("creator")
    val creator: User? = null,
    @SerializedName("participants")
    val participants: List<User> = emptyList(),
    @SerializedName("last_message")
    val lastMessage: Message? = null,
    @SerializedName(value = "unread_messages_cpunt", alternate = ["unread_messages_count"])
    val unreadMessagesCount: Int = 0
) : Parcelable
