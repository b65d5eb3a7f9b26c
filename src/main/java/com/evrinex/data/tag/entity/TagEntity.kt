/*
 * Gson-mapped tag record, reading the "@id" key into hydraId, that converts itself to the core Tag
 * model.
 */
package com.evrinex.data.tag.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.tag.model.Tag

data class TagEntity(
    @SerializedName(value = "@id")
    val hydraId: String?,
    val id: Long,
    val title: String,
    val sort_order: Int,
    val icon: String?,
    var isChecked: Boolean?
) {
    fun toModel(): Tag {
        // Nulls are filled here: isChecked defaults to false and hydraId to an empty string.
        return Tag(
            id = id,
            title = title,
            isChecked = isChecked ?: false,
            sortOrder = sort_order,
            icon = icon,
            hydraId = hydraId ?: ""
        )
    }
}
