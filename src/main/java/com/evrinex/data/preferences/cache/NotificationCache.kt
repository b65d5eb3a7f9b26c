/*
 * Cache contract for notification preferences whose get returns an Observable instead of a
 * nullable value.
 */
package com.evrinex.data.preferences.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.preferences.entity.PreferencesEntity
import io.reactivex.Observable

interface NotificationCache : Cache {
    fun get(): Observable<PreferencesEntity>
    fun put(collection: PreferencesEntity)
}
