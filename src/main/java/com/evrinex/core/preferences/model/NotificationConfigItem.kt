package com.evrinex.core.preferences.model

import com.evrinex.core.settings.model.FrequencyOption
import com.evrinex.core.settings.model.NotificationType
import java.io.Serializable

/**
 * Legacy setting of one notification type: on or off, and how often.
 */
class NotificationConfigItem : Serializable {
    var frequency: Int = 0
    var frequencyOptions: List<FrequencyOption>? = null
    var isEnabled: Boolean = false
    var notificationType: NotificationType? = null
}
