/*
 * Serves notification settings only from the local cache and cannot write them.
 */
package com.evrinex.data.preferences.repository.datasource

import com.evrinex.data.preferences.cache.NotificationCache
import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

class DiskNotificationDataStore(private val notificationCache: NotificationCache) : NotificationDataStore {

    override fun getNotificationSettings(): Observable<PreferencesEntity> =
            notificationCache.get()

    /**
     * Callers must send updates to the cloud store instead, because this throws as soon as it is
     * called rather than emitting onError.
     */
    override fun updateNotification(body: PreferencesEntity?): Observable<PreferencesEntity> =
            throw UnsupportedOperationException("this operation not supported")
}
