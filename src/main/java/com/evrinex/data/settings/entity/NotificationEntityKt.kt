/*
 * Reverse of NotificationEntity.toModel: converts the transport type and each config back to
 * entities, and a null stays null.
 */
@file:JvmName("NotificationEntityKt")

package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.Notification

fun Notification.toEntity() = NotificationEntity(
  transportType = transportType?.toEntity(),
  notificationConfigs = notificationConfig?.let { list -> list.map { it.toEntity() } },
)
