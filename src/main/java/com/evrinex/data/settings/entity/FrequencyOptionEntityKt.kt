/*
 * Copies a core FrequencyOption back into its entity, the reverse of
 * FrequencyOptionEntity.toModel.
 */
@file:JvmName("FrequencyOptionEntityKt")

package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.FrequencyOption

fun FrequencyOption.toEntity() = FrequencyOptionEntity(
  title = title,
  value = value,
)
