/*
 * Serializable Gson model of one translated message: a lookup key and its text.
 */
package com.evrinex.data.translate.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageEntity(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
) : Serializable
