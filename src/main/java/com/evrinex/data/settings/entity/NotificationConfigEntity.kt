/*
 * Setting for one notification type: enabled flag, chosen frequency, allowed options and category;
 * toModel converts the nested entities to core models.
 */
package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.NotificationConfigItem

data class NotificationConfigEntity(
  val notificationType: NotificationTypeEntity? = null,
  val enabled: Boolean = false,
  val frequency: Int = 1,
  val frequencyOptions: List<FrequencyOptionEntity>? = null,
  val category_type: String? = null,
  val category_title: String? = null,
) {
  /**
   * A null options list stays null rather than becoming empty, and each option converts through
   * FrequencyOptionEntity.toModel.
   */
  fun toModel() = NotificationConfigItem(
    notificationType = notificationType?.toModel(),
    isEnabled = enabled,
    frequency = frequency,
    frequencyOptions = frequencyOptions?.let { list -> list.map { it.toModel() } },
    categoryType = category_type,
    categoryTitle = category_title,
  )
}
