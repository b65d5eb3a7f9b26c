/*
 * Synchronous notification preferences cache: get returns the stored entity or null, and put
 * stores one.
 */
package com.evrinex.data.settings.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.settings.entity.PreferencesEntity

interface NotificationConfigCache : Cache {
    fun get(): PreferencesEntity?
    fun put(preferences: PreferencesEntity)
}
