/*
 * Type key with a display title; toModel copies both nullable strings unchanged.
 */
package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.NotificationType

data class NotificationTypeEntity(
  val type: String? = null,
  val title: String? = null,
) {
  fun toModel() = NotificationType(
    type = type,
    title = title,
  )
}
