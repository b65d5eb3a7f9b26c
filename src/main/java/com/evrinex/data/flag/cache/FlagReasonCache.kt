/*
 * Cache contract for the flag reason collection: put stores a whole Hydra collection, and get
 * returns it or null.
 */
package com.evrinex.data.flag.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.flag.entity.FlagReasonEntity

interface FlagReasonCache : Cache {
    fun get(): HydraEntityCollection<FlagReasonEntity>?
    fun put(collection: HydraEntityCollection<FlagReasonEntity>)
}
