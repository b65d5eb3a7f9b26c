package com.evrinex.data.identity.repository.datasource

import com.evrinex.data.identity.cache.IdentityCache
import com.evrinex.data.identity.network.IdentityApi

class IdentityDataStoreFactory(
    private val identityApi: IdentityApi,
    private val identityCache: IdentityCache
) {

    /**
     * The disk store while a fresh copy is cached, else the server.
     */
    fun create(): IdentityDataStore =
        if (identityCache.isCached() && !identityCache.isExpired()) DiskIdentityDataStore(identityCache)
        else createCloudDataStore()

    fun createCloudDataStore(): IdentityDataStore = CloudIdentityDataStore(identityApi, identityCache)
}
