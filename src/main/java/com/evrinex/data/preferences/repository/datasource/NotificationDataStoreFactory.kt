/*
 * Picks the source of notification settings: the disk store while the shared cache is unexpired,
 * otherwise the cloud store, which refreshes that same cache.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.cache.NotificationCache
import com.evrinex.data.preferences.network.NotificationApi

class NotificationDataStoreFactory(private val notificationApi: NotificationApi,
                                   private val cache: NotificationCache) {

    fun create() : NotificationDataStore = if (!cache.isExpired())
        DiskNotificationDataStore(cache)
    else {
        createCloudDataStore()
    }

    /**
     * Public so callers that need to write, which the disk store rejects, can skip the expiry
     * check.
     */
    fun createCloudDataStore(): NotificationDataStore =
            CloudNotificationDataStore(notificationApi, cache)
}
