/*
 * Source contract shared by the cloud and disk identity stores, so IdentityDataStoreFactory can
 * hand either one to the repository. Every call returns an RxJava Observable.
 */
package com.evrinex.data.identity.repository.datasource

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import io.reactivex.Observable

interface IdentityDataStore {
    fun getIdentities(): Observable<HydraEntityCollection<IdentityEntity>>
    fun bindGoogleIdentity(body: BindIdentityEntity): Observable<IdentityEntity>
    fun unbindIdentity(identityId: Int): Observable<Boolean>
}
