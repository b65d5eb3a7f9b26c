/*
 * Maps a nullable category uuid and title to a BadgeCategory, turning nulls into empty strings.
 */
package com.evrinex.data.badge.entity

import com.evrinex.core.badge.model.BadgeCategory

data class BadgeCategoryEntity(

    val uuid: String?,
    val title: String?
) {

    fun toModel() = BadgeCategory(uuid.orEmpty(), title.orEmpty())
}
