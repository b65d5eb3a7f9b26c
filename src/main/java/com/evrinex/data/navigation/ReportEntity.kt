/*
 * Maps a snake_case report record onto the core Report model.
 */
package com.evrinex.data.navigation

import com.evrinex.core.navigation.model.Report

data class ReportEntity(
    val reports_page_id: String,
    val location: String,
    val title: String,
    val description: String?,
) {
    fun toModel(): Report {
        return Report(
            reportsPageId = reports_page_id,
            location = location,
            title = title,
            description = description ?: ""
        )
    }
}
