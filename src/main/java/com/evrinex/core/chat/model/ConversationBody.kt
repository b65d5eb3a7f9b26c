/*
 * Gson serializes this as one JSON object holding a participants array of strings, and it is also
 * Parcelable.
 */
package com.evrinex.core.chat.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationBody(
    @SerializedName("participants")
    val participants: List<String>
): Parcelable
