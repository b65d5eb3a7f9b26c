/*
 * Builds a NotificationEntity from a core Notification for the outgoing update path. The nested
 * config is converted with NotificationItemConfigDataMapper and the transport type with the item
 * transport mapper. Null input gives null, and the collection overload gathers the non-null
 * results into a new list.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.preferences.model.Notification
import com.evrinex.data.preferences.entity.NotificationEntity

class NotificationItemDataMapper(
        private val transportMapper: TransportItemTypeDataMapper,
        private val notificationConfigDataMapper: NotificationItemConfigDataMapper
) {

    fun transform(item: Notification?): NotificationEntity? = item?.let {
        NotificationEntity().apply {
            notificationConfig = notificationConfigDataMapper.transform(it.notificationConfig)
            transportType = transportMapper.transform(it.transportType)
        }
    }

    fun transform(entityCollection: Collection<Notification>?): List<NotificationEntity> =
            mutableListOf<NotificationEntity>().apply {
                entityCollection?.forEach { transform(it)?.let(::add) }
            }
}
