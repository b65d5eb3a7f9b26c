/*
 * Pairs an optional user task from JSON key "object" with an optional result model read under its
 * own property name.
 */
package com.evrinex.data.search.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.data.task.refactor.entity.UserTaskEntity

data class SearchResultUserTaskEntity(
    @SerializedName("object") val userTask: UserTaskEntity? = null,
    val result_model: ResultModelEntity? = null,
) {
    /**
     * Either part may be absent; a null part is passed on as null without conversion.
     */
    fun toModel(): SearchResultUserTask = SearchResultUserTask(
        userTask?.toModel(),
        result_model?.toModel()
    )
}
