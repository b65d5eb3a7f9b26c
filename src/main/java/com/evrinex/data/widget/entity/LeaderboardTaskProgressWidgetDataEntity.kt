/*
 * Carries leaderboard task progress for a widget and converts it to the core model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.LeaderboardTaskProgressWidgetData

data class LeaderboardTaskProgressWidgetDataEntity(
	val leaderboardTitle: String,
	val countCompleted: Int,
	val countTasks: Int,
	val started: Boolean,
	val ended: Boolean,
	val dtStart: String?,
	val dtEnd: String?
) {
	/**
	 * Passes all seven fields positionally, so their order must match the model's constructor.
	 */
	fun toModel() = LeaderboardTaskProgressWidgetData(
		leaderboardTitle,
		countCompleted,
		countTasks,
		started,
		ended,
		dtStart,
		dtEnd
	)
}
