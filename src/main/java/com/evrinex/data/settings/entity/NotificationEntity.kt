/*
 * Groups notification configs under one transport type; toModel converts both, keeping a null list
 * null.
 */
package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.Notification

data class NotificationEntity(
  val transportType: TransportTypeEntity? = null,
  val notificationConfigs: List<NotificationConfigEntity>? = null,
) {
  /**
   * The plural notificationConfigs maps to the model's singular notificationConfig.
   */
  fun toModel() = Notification(
    transportType = transportType?.toModel(),
    notificationConfig = notificationConfigs?.let { list -> list.map { it.toModel() } },
  )
}
