/*
 * Holds one notification setting: its type, the chosen frequency and the options offered.
 */
package com.evrinex.data.preferences.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.data.settings.entity.FrequencyOptionEntity
import com.evrinex.data.settings.entity.NotificationTypeEntity

class NotificationConfigEntity {
    var frequency: Int = 0
    var frequencyOptions: List<FrequencyOptionEntity>? = null
    /**
     * Without this annotation Gson would match the field name isEnabled instead of the enabled
     * key.
     */
    @SerializedName("enabled")
    var isEnabled: Boolean = false
    var notificationType: NotificationTypeEntity? = null
}
