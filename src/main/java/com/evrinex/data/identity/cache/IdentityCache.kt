/*
 * Legacy identity cache contract whose get returns an RxJava Observable. IdentityCacheImpl reads
 * on subscribe and signals an error, not null, when nothing is stored.
 */
package com.evrinex.data.identity.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import io.reactivex.Observable

@Deprecated("Legacy RxJava cache; see data.identity.refactor.cache")
interface IdentityCache : Cache {
    fun get(): Observable<HydraEntityCollection<IdentityEntity>>
    fun put(collection: HydraEntityCollection<IdentityEntity>)
}
