/*
 * Exposes a single operation that wipes the notification configuration cache.
 */
package com.evrinex.data.settings.manager

import com.evrinex.data.settings.cache.NotificationConfigCache

class NotificationsConfigManager(private val cache: NotificationConfigCache) {

    fun clearCache() {
        cache.cleanAll()
    }
}
