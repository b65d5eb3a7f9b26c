/*
 * Converts a core NotificationConfigItem back to its entity, mapping isEnabled to enabled and
 * categoryType and categoryTitle to the snake-case fields.
 */
@file:JvmName("NotificationConfigEntityKt")

package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.NotificationConfigItem

/**
 * A null type or options list stays null, and each option goes through FrequencyOption.toEntity.
 */
fun NotificationConfigItem.toEntity() = NotificationConfigEntity(
  notificationType = notificationType?.toEntity(),
  enabled = isEnabled,
  frequency = frequency,
  frequencyOptions = frequencyOptions?.let { list -> list.map { it.toEntity() } },
  category_type = categoryType,
  category_title = categoryTitle,
)
