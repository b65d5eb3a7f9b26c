/*
 * Converts Preferences to an entity by mapping notifications into preferences, so expiresAt keeps
 * its default of 0L.
 */
@file:JvmName("PreferencesEntityKt")

package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.Preferences

fun Preferences.toEntity() = PreferencesEntity(
  preferences = notifications?.let { list -> list.map { it.toEntity() } }
)
