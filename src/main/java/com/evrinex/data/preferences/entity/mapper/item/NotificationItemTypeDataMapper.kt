/*
 * The reverse of NotificationTypeDataMapper: maps a core notification type back to its entity with
 * toEntity; null stays null.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.NotificationType
import com.evrinex.data.settings.entity.NotificationTypeEntity
import com.evrinex.data.settings.entity.toEntity

class NotificationItemTypeDataMapper {
    fun transform(item: NotificationType?): NotificationTypeEntity? = item?.toEntity()
}
