/*
 * Holds completed and total task counts, started and ended flags, and optional start and end
 * strings.
 */
package com.evrinex.core.widget.model

data class LeaderboardTaskProgressWidgetData(
        val leaderboardTitle: String,
        val countCompleted: Int,
        val countTasks: Int,
        val started: Boolean,
        val ended: Boolean,
        val dtStart: String?,
        val dtEnd: String?
)
