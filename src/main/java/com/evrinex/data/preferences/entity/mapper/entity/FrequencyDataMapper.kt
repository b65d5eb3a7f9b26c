/*
 * Maps frequency option entities to core models through their toModel, keeping order; a null list
 * stays null.
 */
package com.evrinex.data.preferences.entity.mapper.entity

import com.evrinex.core.settings.model.FrequencyOption
import com.evrinex.data.settings.entity.FrequencyOptionEntity

class FrequencyDataMapper {
    fun transform(entities: List<FrequencyOptionEntity>?): List<FrequencyOption>? = entities?.map { it.toModel() }
}
