/*
 * Carries a community group from the data layer and maps it, field by field, onto the core
 * CommunityGroup model.
 */
package com.evrinex.data.community.entity

import com.evrinex.core.community.model.CommunityGroup

data class CommunityGroupEntity (
    val id: Long,
    val title: String,
    val sort_order: Int,
    val isChecked: Boolean = false
){
    fun toModel() = CommunityGroup(
        id,
        title,
        sort_order,
        isChecked
    )
}
