package com.evrinex.data.widget.entity

import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity
import com.evrinex.data.level.refactor.LevelProgressEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.user.entity.UserEntity

/**
 * Sealed, so a `when` over these subclasses can be exhaustive without an else branch, and adding a
 * subclass breaks compilation of such `when` expressions until the new case is handled.
 */
sealed class WidgetDataEntity {
    data class BadgeWidgetDataEntity(
        val title: String,
        val description: String?,
        val badges: List<BadgeItemEntity>?,
        val badgesCount: Int,
        val userBadgeCount: Int,
        val user: UserEntity
    ) : WidgetDataEntity()

    data class FileDownloadWidgetDataEntity(val items: List<TorvoViaItemEntity>) :
        WidgetDataEntity()

    /**
     * widgetUser defaults to null, so callers may omit it, and readers must handle its absence.
     */
    data class LeadersWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardDataEntity>,
        val leaderboardId: Long,
        val widgetUser: UserEntity? = null
    ) : WidgetDataEntity()

    data class LevelWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val levels: List<UserLevelEntity>?,
        val currentLevel: UserLevelEntity?,
        val nextLevel: UserLevelEntity?,
        val topLevel: UserLevelEntity?,
        val currentLevelKey: Int,
        val nextLevelProgress: LevelProgressEntity?,
        val topLevelProgress: LevelProgressEntity?
    ) : WidgetDataEntity()

    data class ProgramProgressWidgetDataEntity(
        val title: String,
        val description: String?,
        val task_programs: List<ProgramsWidgetDataEntity>
    ) : WidgetDataEntity()
}
