/*
 * Groups one transport type with its notification configs, which Gson reads from the plural
 * notificationConfigs key into the singular-named property.
 */
package com.evrinex.data.preferences.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.data.settings.entity.TransportTypeEntity

class NotificationEntity {
    var transportType: TransportTypeEntity? = null
    @SerializedName("notificationConfigs")
    var notificationConfig: List<NotificationConfigEntity>? = null
}
