/*
 * Holds a community role as received from the API and converts it to the core CommunityRole model.
 */
package com.evrinex.data.torvovia.entity

import com.evrinex.core.torvovia.model.CommunityRole

data class CommunityRoleEntity(
    val id: Long,
    val title: String? = null,
    val description: String? = null,
    val permissions: List<String>? = null,
) {
    /**
     * Arguments are positional, so their order must match CommunityRole's constructor, and nulls
     * pass through unchanged.
     */
    fun toModel() =
        CommunityRole(
            id,
            title,
            description,
            permissions,
        )
}
