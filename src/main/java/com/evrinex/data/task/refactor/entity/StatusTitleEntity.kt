/*
 * Converts a key and title pair into a StatusTitle, replacing either null with an empty string.
 */
package com.evrinex.data.task.refactor.entity

import com.evrinex.core.task.refactor.model.StatusTitle

data class StatusTitleEntity(
    val key: String? = null,
    val title: String? = null,
) {
    fun toModel(): StatusTitle = StatusTitle(key ?: "", title ?: "")
}
