/*
 * Serializable Gson model of one named domain holding a list of key-value messages.
 */
package com.evrinex.data.translate.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DomainEntity(
    @SerializedName("name") val domainName: String?,
    @SerializedName("messages") val messages: List<MessageEntity>?
) : Serializable
