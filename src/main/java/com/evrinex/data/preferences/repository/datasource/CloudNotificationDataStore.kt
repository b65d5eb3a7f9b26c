/*
 * Fetches and updates notification settings through the network API, and writes each emitted
 * entity into the shared notification cache so that later reads can be served locally.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.cache.NotificationCache
import com.evrinex.data.preferences.entity.PreferencesEntity
import com.evrinex.data.preferences.network.NotificationApi
import io.reactivex.Observable

class CloudNotificationDataStore(private val notificationApi: NotificationApi,
                                 private val cache: NotificationCache) : NotificationDataStore {

    override fun getNotificationSettings(): Observable<PreferencesEntity> =
            notificationApi.getNotificationSettings()
                    .doOnNext { cache.put(it) }

    /**
     * The entity the server returns is what gets cached, not the request body that was sent.
     */
    override fun updateNotification(body: PreferencesEntity?): Observable<PreferencesEntity> =
            notificationApi.updateNotificationStatus(body)
                    .doOnNext { cache.put(it) }
}
