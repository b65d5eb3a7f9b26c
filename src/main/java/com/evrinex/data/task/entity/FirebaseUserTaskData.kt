/*
 * Serializable task details: id, defaulting to 0, and optional title, under JSON keys "id" and
 * "title".
 */
package com.evrinex.data.task.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FirebaseUserTaskData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null
) : Serializable
