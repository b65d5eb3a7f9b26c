/*
 * Parcelable message payload with mutable id, sender and conversation; the id defaults to 0 and
 * the other fields to null.
 */
package com.evrinex.data.chat.entity

import android.os.Parcelable
import com.evrinex.core.user.model.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirebaseMessageData(
    var id: Long = 0L,
    val body: String? = null,
    var sender: User? = null,
    var conversation: FirebaseConversationData? = null
) : Parcelable
