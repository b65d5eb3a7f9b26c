/*
 * Fetches, caches and changes a user's linked identities, returning only those whose type is
 * "google". getIdentities uses the cached collection while it is present and unexpired; otherwise
 * performApiCall fetches the collection, marks each entity's connection state, stores the whole
 * collection and maps it to models. bindGoogleIdentity clears the cache in its result mapping, and
 * unbindGoogleIdentity clears it before its request.
 */
package com.evrinex.data.identity.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.entity.toEntity

class IdentityRepositoryImpl(
    private val service: EvrinexService,
    private val cache: IdentityCache
) : IdentityRepository {
    private fun performApiCall(): ExecutionResult<List<Identity>> {
        return apiCall {
            service.getIdentities()
        }.toResource { collection ->
            collection.hydraCollection.forEach {
                // Connection state is derived here: an entity with identity_id "abc" is connected,
                // and one with a null identity_id is not; it is set before caching, so cached
                // entities keep it.
                it.isConnected = it.identity_id != null
            }
            cache.put(collection)
            // The full collection is cached, but only google identities are returned, so the
            // filter is applied again on every cache read.
            collection.hydraCollection.map { entity -> entity.toModel() }.filter { it.type == "google" }
        }
    }

    override fun getIdentities(): ExecutionResult<List<Identity>> {
        return if (!cache.isCached() || cache.isExpired()) {
            performApiCall()
        } else {
            // When get() or its hydraCollection is null, the chain ends null and falls through to
            // a fresh API call; an empty filtered list is still returned as Success.
            cache.get()?.hydraCollection
                ?.map {  it.toModel() }
                ?.filter{ it.type == "google" }?.let { identities ->
                    ExecutionResult.Success(data = identities)
                } ?: run {
                performApiCall()
            }
        }
    }

    override fun bindGoogleIdentity(identity: BindIdentity): ExecutionResult<Identity> {
        return apiCall {
            service.bindGoogleIdentity(identity.toEntity())
        }.toResource {
            cache.cleanAll()
            // The bound entity is marked connected by the same identity_id rule used for fetched
            // entities.
            it.isConnected = it.identity_id != null
            it.toModel()
        }
    }

    override fun unbindGoogleIdentity(id: Int): ExecutionResult<Unit> {
        // The cache is cleared before the request runs, so it is emptied even when the unbind call
        // fails.
        cache.cleanAll()
        return apiCall {
            service.unbindIdentity(id)
        }.toResource { }

    }

}
