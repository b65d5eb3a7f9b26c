/*
 * Immutable widget attribute row with a separate icon for the achieved state and progress held as
 * either an integer or a float.
 */
package com.evrinex.core.widget.model

import com.evrinex.core.upload.refactor.model.RWFile

data class WidgetAttributeItem(
    val title: String?,
    val dataAttributeIcon: RWFile?,
    val dataAttributeIconAchieved: RWFile?,
    val progressGoalAchieved: Boolean,
    val progressGoal: Float?,
    val dataAttributeName: String?,
    val dataAttributeType: String?,
    val dataAttributeValue: String?,
    val dataAttributeValueType: String?,
    val progressDataAttributeValueInt: Int?,
    val progressDataAttributeValueFloat: Float?,
    val sortOrder: Int,
    val showInProgressStatus: Boolean = false
)
