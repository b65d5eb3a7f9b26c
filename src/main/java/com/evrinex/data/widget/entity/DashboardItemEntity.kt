/*
 * Carries one dashboard entry and copies each field unchanged into its model, so title and avatars
 * stay nullable.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.DashboardItem

data class DashboardItemEntity(
    val id: String,
    val dashboard_uuid: String,
    val dashboard_downlines_count: Int,
    val title: String?,
    val avatars: List<String>?
) {
    fun toModel(): DashboardItem = DashboardItem(id, dashboard_uuid, dashboard_downlines_count, title, avatars)
}
