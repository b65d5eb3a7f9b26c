/*
 * Holds one widget attribute, with its icons, value and progress fields, and maps it field for
 * field onto the core WidgetAttributeItem model. Only the two icon file entities need converting,
 * through their own toModel.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.WidgetAttributeItem
import com.evrinex.data.upload.refactor.entity.RWFileEntity

data class WidgetAttributeItemEntity(
	val title: String?,
	val dataAttributeIcon: RWFileEntity?,
	val dataAttributeIconAchieved: RWFileEntity?,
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
) {
	/**
	 * Null icons stay null. Every other field, including the nullable progress values and the sort
	 * order, passes through unchanged.
	 */
	fun toModel() = WidgetAttributeItem(
		title = title,
		dataAttributeIcon = dataAttributeIcon?.toModel(),
		dataAttributeIconAchieved = dataAttributeIconAchieved?.toModel(),
		progressGoalAchieved = progressGoalAchieved,
		progressGoal = progressGoal,
		dataAttributeName = dataAttributeName,
		dataAttributeType = dataAttributeType,
		dataAttributeValue = dataAttributeValue,
		dataAttributeValueType = dataAttributeValueType,
        progressDataAttributeValueInt = progressDataAttributeValueInt,
		progressDataAttributeValueFloat = progressDataAttributeValueFloat,
		sortOrder = sortOrder,
		showInProgressStatus = showInProgressStatus
	)
}
