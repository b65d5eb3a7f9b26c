/*
 * Maps a titled set of report tabs to its model; a null title becomes an empty string and each tab
 * converts in order.
 */
package com.evrinex.data.report.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.report.model.ReportTabs

data class ReportTabsEntity(
    val title: String?,
    @SerializedName("report_tabs") val reportTabs: List<ReportTabEntity>
) {
    fun toModel(): ReportTabs = ReportTabs(
        title.orEmpty(),
        reportTabs.map { it.toModel() }
    )
}
