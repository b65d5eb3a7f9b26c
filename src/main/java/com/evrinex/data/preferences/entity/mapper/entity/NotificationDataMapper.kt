/*
 * Converts a NotificationEntity into a core Notification. The nested config is handed to
 * NotificationConfigDataMapper and the transport type to the transport mapper. A null entity
 * yields null. A null collection yields an empty list, and each element is converted through the
 * single-item overload.
 */
package com.evrinex.data.preferences.entity.mapper.entity

import com.evrinex.core.preferences.model.Notification
import com.evrinex.data.preferences.entity.NotificationEntity

class NotificationDataMapper(
        private val transportMapper: TransportTypeDataMapper,
        private val notificationConfigDataMapper: NotificationConfigDataMapper
) {

    fun transform(entity: NotificationEntity?): Notification? = entity?.let {
        Notification().apply {
            notificationConfig = notificationConfigDataMapper.transform(it.notificationConfig)
            transportType = transportMapper.transform(it.transportType)
        }
    }

    fun transform(entityCollection: Collection<NotificationEntity>?): List<Notification> =
            mutableListOf<Notification>().apply {
                entityCollection?.forEach { transform(it)?.let(::add) }
            }

}
