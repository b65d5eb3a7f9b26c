/*
 * Chat message that Gson maps from JSON, Room stores as a row keyed by id, and Android passes as a
 * Parcelable.
 */
package com.evrinex.core.chat.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.evrinex.core.user.model.User
import kotlinx.parcelize.Parcelize

/**
 * sender and messageBody have no defaults and must be given; only the like and disabled fields are
 * var, so they can change after creation.
 */
@Parcelize
@Entity
data class Message(
    @SerializedName("id")
    @PrimaryKey
    val id: Long = 0,
    @SerializedName("sender")
    val sender: User?,
    @SerializedName("body")
    val messageBody: String?,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("is_read")
    val isRead: Boolean = false,
    @SerializedName("hydraid")
    val conversationHydraId: String? = null,
    @SerializedName("liked")
    var isLiked: Boolean = false,
    @SerializedName("likes")
    var likesCount: Int = 0,
    @SerializedName("disabled")
    var isDisabled: Boolean = false
): Parcelable
