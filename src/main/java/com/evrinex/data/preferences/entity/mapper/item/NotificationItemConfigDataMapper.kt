/*
 * Reverse of NotificationConfigDataMapper: it builds a NotificationConfigEntity from a core
 * NotificationConfigItem. Frequency and the enabled flag are copied, and frequency options and
 * notification type are delegated to the item-side mappers, so the result can be used on the
 * update path.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.preferences.model.NotificationConfigItem
import com.evrinex.data.preferences.entity.NotificationConfigEntity

class NotificationItemConfigDataMapper(
        private val notificationTypeMapper: NotificationItemTypeDataMapper,
        private val frequencyDataMapper: FrequencyItemDataMapper
) {

    fun transform(item: NotificationConfigItem?): NotificationConfigEntity? = item?.let {
        NotificationConfigEntity().apply {
            frequency = it.frequency
            frequencyOptions = frequencyDataMapper.transform(it.frequencyOptions)
            isEnabled = it.isEnabled
            notificationType = notificationTypeMapper.transform(it.notificationType)
        }
    }

    fun transform(entityCollection: Collection<NotificationConfigItem>?): List<NotificationConfigEntity> =
            mutableListOf<NotificationConfigEntity>().apply {
                // Items whose conversion returns null are skipped, and a null collection gives an
                // empty list.
                entityCollection?.forEach { transform(it)?.let(::add) }
            }

}
