/*
 * Rebuilds a NotificationTypeEntity from the core model by copying type and title.
 */
@file:JvmName("NotificationTypeEntityKt")

package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.NotificationType

fun NotificationType.toEntity() = NotificationTypeEntity(
  type = type,
  title = title,
)
