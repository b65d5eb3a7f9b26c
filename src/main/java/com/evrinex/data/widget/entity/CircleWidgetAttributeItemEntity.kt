/*
 * Converts one circle-widget progress entry, with its regular and achieved icons, into the core
 * CircleWidgetAttributeItem model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.CircleWidgetAttributeItem
import com.evrinex.data.upload.refactor.entity.RWFileEntity

data class CircleWidgetAttributeItemEntity(
    val date: String?,
    val dataAttributeIcon: RWFileEntity?,
    val dataAttributeIconAchieved: RWFileEntity?,
    val progressGoal: Float?,
    val progressGoalAchieved: Boolean,
    val dataAttributeValue: Float?,
    val progressDataAttributeValueInt: Int,
    val progressDataAttributeValueFloat: Float?
) {

    /**
     * Each icon file is converted only when present, and a null icon stays null. The achieved flag
     * is copied from the entity rather than computed from progressGoal and the value, and the
     * integer and float progress values pass through separately.
     */
    fun toModel(): CircleWidgetAttributeItem {
        return CircleWidgetAttributeItem(
            date = date,
            dataAttributeIcon = dataAttributeIcon?.toModel(),
            dataAttributeIconAchieved = dataAttributeIconAchieved?.toModel(),
            progressGoal = progressGoal,
            progressGoalAchieved = progressGoalAchieved,
            dataAttributeValue = dataAttributeValue,
            progressDataAttributeValueInt = progressDataAttributeValueInt,
            progressDataAttributeValueFloat = progressDataAttributeValueFloat
        )
    }
}
