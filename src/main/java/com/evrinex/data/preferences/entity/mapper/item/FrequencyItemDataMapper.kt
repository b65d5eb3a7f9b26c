/*
 * The reverse of FrequencyDataMapper: maps core frequency options back to entities with toEntity,
 * in order; a null list stays null.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.FrequencyOption
import com.evrinex.data.settings.entity.FrequencyOptionEntity
import com.evrinex.data.settings.entity.toEntity

class FrequencyItemDataMapper {
    fun transform(items: List<FrequencyOption>?): List<FrequencyOptionEntity>? = items?.map { it.toEntity() }
}
