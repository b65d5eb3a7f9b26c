/*
 * Request payload that Gson writes as a JSON object with one body string.
 */
package com.evrinex.core.chat.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageBody(
    @SerializedName("body")
    val body: String
) : Parcelable
