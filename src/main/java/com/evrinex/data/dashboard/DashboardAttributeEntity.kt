/*
 * Carries one dashboard attribute with an optional title and icon, and copies each field unchanged
 * into the core model.
 */
package com.evrinex.data.dashboard

import com.evrinex.core.dashboard.model.DashboardAttribute

data class DashboardAttributeEntity(
    val id: String,
    val count: Int,
    val title: String?,
    val icon: String?
){
    fun toModel(): DashboardAttribute {
        return DashboardAttribute(
            id = id,
            count = count,
            title = title,
            icon = icon
        )
    }
}
