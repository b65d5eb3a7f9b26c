/*
 * Synchronous identity cache contract: get returns the stored Hydra collection or null, with no
 * Observable wrapping.
 */
package com.evrinex.data.identity.refactor.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.refactor.entity.IdentityEntity

interface IdentityCache : Cache {
    fun get(): HydraEntityCollection<IdentityEntity>?
    fun put(collection: HydraEntityCollection<IdentityEntity>)
}
