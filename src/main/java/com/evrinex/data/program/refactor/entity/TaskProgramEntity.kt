/*
 * Holds one task program as read from JSON, where the "@id" field fills hydraId, and converts it
 * into the core TaskProgram model.
 */
package com.evrinex.data.program.refactor.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.program.refactor.model.TaskProgram

data class TaskProgramEntity(
        @SerializedName("@id")
        val hydraId: String?,
        val id: Long,
        val title: String? = null,
        val description: String? = null,
        val cover: String? = null,
        val created_at: String? = null,
        val updated_at: String? = null,
        val bookmarked: Boolean = false,
        val isChecked: Boolean = false
) {
    /**
     * A null title or description becomes an empty string, while cover and both timestamps stay
     * nullable; isChecked is passed positionally as the third argument.
     */
    fun toModel() = TaskProgram(
            id,
            title ?: "",
            isChecked,
            hydraId = hydraId,
            description = description ?: "",
            cover = cover,
            createdAt = created_at,
            updatedAt = updated_at,
            bookmarked = bookmarked
    )
}
