/*
 * Read-only IdentityDataStore over the legacy IdentityCache. getIdentities returns the cache's
 * Observable, which errors when nothing is stored, while bind and unbind throw at call time
 * instead of returning a failing Observable.
 */
package com.evrinex.data.identity.repository.datasource

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.cache.IdentityCache
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import io.reactivex.Observable

/**
 * Serves the cached list; changes go to the server only.
 */
class DiskIdentityDataStore(private val identityCache: IdentityCache) : IdentityDataStore {

    override fun getIdentities(): Observable<HydraEntityCollection<IdentityEntity>> = identityCache.get()

    /**
     * Throws while the chain is being built, before any subscriber exists.
     */
    override fun bindGoogleIdentity(body: BindIdentityEntity): Observable<IdentityEntity> =
        throw UnsupportedOperationException("Operation not supported")

    override fun unbindIdentity(identityId: Int): Observable<Boolean> =
        throw UnsupportedOperationException("Operation not supported")
}
