/*
 * Converts stored notification config entities into core NotificationConfigItem models. Frequency
 * and the enabled flag are copied as is, while frequency options and notification type go through
 * the two injected mappers. The collection overload reuses the single-item transform, so a null
 * collection gives an empty list.
 */
package com.evrinex.data.preferences.entity.mapper.entity

import com.evrinex.core.preferences.model.NotificationConfigItem
import com.evrinex.data.preferences.entity.NotificationConfigEntity

class NotificationConfigDataMapper(
        private val notificationTypeMapper: NotificationTypeDataMapper,
        private val frequencyDataMapper: FrequencyDataMapper
) {

    fun transform(entity: NotificationConfigEntity?): NotificationConfigItem? = entity?.let {
        NotificationConfigItem().apply {
            frequency = it.frequency
            frequencyOptions = frequencyDataMapper.transform(it.frequencyOptions)
            isEnabled = it.isEnabled
            notificationType = notificationTypeMapper.transform(it.notificationType)
        }
    }

    fun transform(entityCollection: Collection<NotificationConfigEntity>?): List<NotificationConfigItem> =
            mutableListOf<NotificationConfigItem>().apply {
                // The ?.let(::add) skips any null result, so only converted items are added.
                entityCollection?.forEach { transform(it)?.let(::add) }
            }

}
