/*
 * Legacy identity repository. Reads go to whichever store IdentityDataStoreFactory picks, disk or
 * cloud, while bind and unbind always use the cloud store, because the disk store rejects them.
 * Entities are mapped to core models on the way out.
 */
package com.evrinex.data.identity.repository

import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.identity.model.BindIdentity
import com.evrinex.core.identity.model.Identity
import com.evrinex.core.identity.repository.IdentityRepository
import com.evrinex.data.identity.entity.mapper.BindIdentityBodyDataMapper
import com.evrinex.data.identity.entity.mapper.IdentityEntityCollectionDataMapper
import com.evrinex.data.identity.entity.mapper.IdentityEntityDataMapper
import com.evrinex.data.identity.repository.datasource.IdentityDataStoreFactory
import io.reactivex.Observable

@Deprecated("Legacy RxJava repository; see data.identity.refactor.repository")
class IdentityDataRepository(
    private val identityDataStoreFactory: IdentityDataStoreFactory,
    private val identityEntityCollectionDataMapper: IdentityEntityCollectionDataMapper,
    private val bindIdentityBodyDataMapper: BindIdentityBodyDataMapper,
    private val identityEntityDataMapper: IdentityEntityDataMapper
) : IdentityRepository {

    /**
     * The factory picks the store when this method is called, so a cache that expires between
     * calls sends the next read to the server.
     */
    override fun getIdentities(): Observable<BaseHydraCollection<Identity>> =
        identityDataStoreFactory.create().getIdentities().map { identityEntityCollectionDataMapper.transform(it) }

    /**
     * The !! holds because the single-item mapper returns null only for a null entity, and RxJava
     * 2 never emits null items.
     */
    override fun bindGoogleIdentity(bindIdentity: BindIdentity): Observable<Identity> =
        identityDataStoreFactory.createCloudDataStore()
            .bindGoogleIdentity(bindIdentityBodyDataMapper.transform(bindIdentity))
            .map { identityEntityDataMapper.transform(it)!! }

    /**
     * Emits the response's isSuccessful flag, so an HTTP error status arrives as false instead of
     * an error; only a failed request errors.
     */
    override fun unbindIdentity(identityId: Int): Observable<Boolean> =
        identityDataStoreFactory.createCloudDataStore().unbindIdentity(identityId)
}
