/*
 * Serializable user-task payload whose fields map the JSON keys "task", "_id" and "title"; every
 * field is nullable and defaults to null.
 */
package com.evrinex.data.task.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FirebaseUserTask(
    @SerializedName("task") val taskData: FirebaseUserTaskData? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("title") val title: String? = null
) : Serializable
