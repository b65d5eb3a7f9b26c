/*
 * Top of the entity-to-model chain: it converts a PreferencesEntity into Preferences by passing
 * its notifications collection to NotificationDataMapper, which in turn uses the config and
 * transport mappers.
 */
package com.evrinex.data.preferences.entity.mapper.entity

import com.evrinex.core.preferences.model.Preferences
import com.evrinex.data.preferences.entity.PreferencesEntity

class PreferencesDataMapper(private val mapper: NotificationDataMapper) {

    fun transform(entity: PreferencesEntity?): Preferences? = entity?.let {
        Preferences().apply {
            notifications = mapper.transform(it.notifications)
        }
    }

    fun transform(entityCollection: Collection<PreferencesEntity>?): List<Preferences> =
            mutableListOf<Preferences>().apply {
                entityCollection?.forEach { transform(it)?.let(::add) }
            }
}
