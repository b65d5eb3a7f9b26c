/*
 * Pairs a task's numeric id and its "@id" JSON value with an optional, mutable UserTaskEntity.
 */
package com.evrinex.data.task.refactor.entity

import com.google.gson.annotations.SerializedName

data class CombinedTaskEntity(
    @SerializedName("@id")
    val hydraId: String?,
    val id: Long,
    var item: UserTaskEntity? = null
)
