/*
 * Cache contract for the navigation items, stored and returned as one Hydra collection; get is
 * nullable.
 */
package com.evrinex.data.navigation.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.navigation.NavigationEntity

interface NavigationCache : Cache {
    fun get(): HydraEntityCollection<NavigationEntity>?
    fun put(items: HydraEntityCollection<NavigationEntity>)
}
