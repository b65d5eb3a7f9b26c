package com.evrinex.data.widget.entity

import com.evrinex.data.leaderboards.entity.ParticipantEntity
import com.evrinex.data.upload.refactor.entity.RWFileEntity
import com.evrinex.data.user.entity.CustomAttributeEntity
import com.evrinex.data.user.entity.UserEntity

/**
 * Sealed, so a when over its subtypes needs no else branch. Adding a subtype makes every
 * exhaustive when over this type fail to compile until it is handled.
 */
sealed class WidgetDataEntity {

    /**
     * participants may be null but apiData may not, so callers must treat a null participants list
     * apart from an empty one.
     */
    data class CALeadersWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: UserEntity,
        val participants: List<ParticipantEntity>?,
        val dataAttributeIcon: RWFileEntity?,
        val dataAttributeIconAchieved: RWFileEntity?,
        val dataAttribute: CustomAttributeEntity,
        val progressGoalAchieved: Boolean,
        val progressGoal: Float?,
        val showCumulativeValue: Boolean,
        val cumulativeValue: Float?,
        val participantsListConfig: Boolean?,
        val apiData: List<CALeadersApiDataEntity>
    ) : WidgetDataEntity()

    /**
     * attributeItems may be null, while the summary counts are always present.
     */
    data class CAConsecutiveMonthWidgetDataEntity(
        val widgetId: Long,
        val user: UserEntity,
        val summaryResult: Int,
        val summaryGoal: Int,
        val summaryIcon: RWFileEntity?,
        val summaryIconAchieved: RWFileEntity?,
        val summaryAchieved: Boolean,
        val attributeItems: List<WidgetAttributeItemEntity>?
    ) : WidgetDataEntity()
}
