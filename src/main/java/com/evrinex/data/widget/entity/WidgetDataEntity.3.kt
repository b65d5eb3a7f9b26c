package com.evrinex.data.widget.entity

import com.evrinex.data.upload.refactor.entity.RWFileEntity
import com.evrinex.data.user.entity.UserEntity

/**
 * Sealed, so a `when` over it can be exhaustive; adding a subclass makes each such `when` handle
 * it.
 */
sealed class WidgetDataEntity {

    /**
     * Entries in progressBarsData may be null, and the totals are stored separately rather than
     * counted from the list.
     */
    data class LeaderTaskProgressWidgetDataEntity(
        val progressBarsData: List<LeaderboardTaskProgressWidgetDataEntity?>,
        val totalCompleted: Int,
        val totalTasks: Int
    ) : WidgetDataEntity()

    data class CAProgressWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: UserEntity,
        val fullAttributeItems: List<WidgetAttributeItemEntity>
    ) : WidgetDataEntity()

    /**
     * Target and progress each come as a nullable Float and a non-null Int.
     */
    data class CAProgressDemoWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: UserEntity,
        val dataAttributeIcon: RWFileEntity?,
        val dataAttributeIconAchieved: RWFileEntity?,
        val progressGoalAchieved: Boolean,
        val progressGoal: Float?,
        val dataAttributeValue: Int,
        val targetDataAttributeValueFloat: Float?,
        val progressDataAttributeValueFloat: Float?,
        val targetDataAttributeValueInt: Int,
        val progressDataAttributeValueInt: Int
    ) : WidgetDataEntity()
}
