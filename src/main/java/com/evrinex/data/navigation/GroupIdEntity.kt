/*
 * Wraps a help-page group identifier as an FAQGroupId model.
 */
package com.evrinex.data.navigation

import com.evrinex.core.navigation.model.FAQGroupId

data class GroupIdEntity(
    val group_id: String,
) {
    fun toModel() = FAQGroupId(group_id)
}
