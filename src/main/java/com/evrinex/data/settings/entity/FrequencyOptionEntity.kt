/*
 * Frequency choice with optional title and a value defaulting to 1; toModel copies both fields
 * unchanged.
 */
package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.FrequencyOption

data class FrequencyOptionEntity(
  val title: String? = null,
  val value: Int = 1,
) {
  fun toModel() = FrequencyOption(
    value = value,
    title = title,
  )
}
