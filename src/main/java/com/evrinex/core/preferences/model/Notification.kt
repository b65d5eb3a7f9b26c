/*
 * Pairs one transport type with its list of per-type settings, both null until set.
 */
package com.evrinex.core.preferences.model

import java.io.Serializable

/**
 * Legacy per-transport notification settings.
 */
class Notification : Serializable {
    var transportType: TransportType? = null
    var notificationConfig: List<NotificationConfigItem>? = null
}
