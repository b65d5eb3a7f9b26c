package com.evrinex.data.identity.repository.datasource

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.cache.IdentityCache
import com.evrinex.data.identity.network.IdentityApi
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import io.reactivex.Observable

/**
 * Talks to the server. A fetched list is cached; binding and unbinding drop the cache so the next
 * read sees the new state.
 */
class CloudIdentityDataStore(
    private val identityApi: IdentityApi,
    private val identityCache: IdentityCache
) : IdentityDataStore {

    /**
     * An identity counts as connected when the server returned an identity_id.
     */
    override fun getIdentities(): Observable<HydraEntityCollection<IdentityEntity>> =
        identityApi.getIdentities().doOnNext { collection ->
            collection.hydraCollection.forEach { it.isConnected = it.identity_id != null }
            identityCache.put(collection)
        }

    override fun bindGoogleIdentity(body: BindIdentityEntity): Observable<IdentityEntity> =
        identityApi.bindGoogleIdentity(body).doOnNext {
            identityCache.cleanAll()
            it.isConnected = it.identity_id != null
        }

    override fun unbindIdentity(identityId: Int): Observable<Boolean> =
        identityApi.unbindIdentity(identityId).map { response ->
            identityCache.cleanAll()
            response.isSuccessful
        }
}
