/*
 * Holds an optional key and title, and toModel turns them into an ActionTitle, replacing each null
 * with an empty string.
 */
package com.evrinex.data.task.refactor.entity

import com.evrinex.core.task.refactor.model.ActionTitle

data class ActionTitleEntity(
    val key: String? = null,
    val title: String? = null
) {
    fun toModel(): ActionTitle {
        return ActionTitle(
            key = key.orEmpty(),
            value = title.orEmpty()
        )
    }
}
