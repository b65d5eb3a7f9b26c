package com.evrinex.data.widget.entity

import com.evrinex.data.upload.refactor.entity.RWFileEntity
import com.evrinex.data.user.entity.UserEntity

/**
 * Sealed, so a when over it can be exhaustive, and every such when must handle any new subclass.
 */
sealed class WidgetDataEntity {

    /**
     * summaryResult, summaryGoal and attributeItems are nullable, so readers must handle each
     * being absent.
     */
    data class CAConsecutiveMonthCircleWidgetDataEntity(
        val widgetId: Long,
        val title: String,
        val description: String?,
        val user: UserEntity,
        val summaryResult: Float?,
        val summaryGoal: Float?,
        val showMonthsHistory: Boolean,
        val summaryIcon: RWFileEntity?,
        val summaryIconAchieved: RWFileEntity?,
        val summaryAchieved: Boolean,
        val attributeItems: List<CircleWidgetAttributeItemEntity>?,
    ) : WidgetDataEntity()

    data class HTMLWidgetDataEntity(
        val content: String,
    ) : WidgetDataEntity()

    data class GalleryWidgetDataEntity(
        val title: String,
        val description: String?,
        val gallery: GalleryEntity,
    ) : WidgetDataEntity()

    data class VideoWidgetDataEntity(
        val video: String?,
    ) : WidgetDataEntity()

    /**
     * leaderboardData is never null but may be empty; widgetUser may be null.
     */
    data class LeaderRankingWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardDataEntity>,
        val widgetUser: UserEntity?,
    ) : WidgetDataEntity()
}
