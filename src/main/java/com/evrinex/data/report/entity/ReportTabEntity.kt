/*
 * Maps a report tab to its model, keeping only the last segment of widget_location, so "a/b/c"
 * becomes "c".
 */
package com.evrinex.data.report.entity

import com.evrinex.core.report.model.ReportTab

data class ReportTabEntity(
    val title: String,
    val widget_location: String
) {
    fun toModel(): ReportTab = ReportTab(
        title,
        widget_location.substringAfterLast("/")
    )
}
