/*
 * Maps a notification type entity to the core model through its own toModel; null stays null.
 */
package com.evrinex.data.preferences.entity.mapper.entity

import com.evrinex.core.settings.model.NotificationType
import com.evrinex.data.settings.entity.NotificationTypeEntity

class NotificationTypeDataMapper {
    fun transform(entity: NotificationTypeEntity?): NotificationType? = entity?.toModel()
}
