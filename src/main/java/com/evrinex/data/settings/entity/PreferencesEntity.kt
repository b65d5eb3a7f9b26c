/*
 * Top-level entity holding notification entities plus expiresAt; toModel maps the preferences list
 * to notifications and does not carry expiresAt.
 */
package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.Preferences

data class PreferencesEntity(
  var expiresAt: Long = 0L,
  val preferences: List<NotificationEntity>? = null,
) {
  fun toModel() = Preferences(
    notifications = preferences?.let { list -> list.map { it.toModel() } },
  )
}
