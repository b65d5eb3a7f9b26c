/*
 * Entry point of the model-to-entity chain used by the repository's update call. It wraps the
 * converted notifications of a Preferences into a new PreferencesEntity, delegating each
 * notification to NotificationItemDataMapper.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.preferences.model.Preferences
import com.evrinex.data.preferences.entity.PreferencesEntity

class PreferencesItemDataMapper(private val mapper: NotificationItemDataMapper) {

    fun transform(entity: Preferences?): PreferencesEntity? = entity?.let {
        PreferencesEntity().apply {
            notifications = mapper.transform(it.notifications)
        }
    }

    fun transform(entityCollection: Collection<Preferences>?): List<PreferencesEntity> =
            mutableListOf<PreferencesEntity>().apply {
                entityCollection?.forEach { transform(it)?.let(::add) }
            }
}
