/*
 * Delegates each IdentityApi call to a Retrofit proxy of the same interface, built once by
 * RetrofitServiceCreator. Results, errors and empty unbind bodies pass through unchanged.
 */
package com.evrinex.data.identity.network

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.RetrofitServiceCreator
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import io.reactivex.Observable
import retrofit2.Response

/**
 * [IdentityApi] over the Retrofit service built for [baseUrl].
 */
class IdentityApiImpl(retrofitServiceCreator: RetrofitServiceCreator, baseUrl: String) : IdentityApi {

    /**
     * Built eagerly, so an invalid baseUrl makes Retrofit throw when this object is constructed.
     */
    private val identityApi: IdentityApi = retrofitServiceCreator.createService(IdentityApi::class.java, baseUrl)

    override fun getIdentities(): Observable<HydraEntityCollection<IdentityEntity>> = identityApi.getIdentities()

    override fun bindGoogleIdentity(identity: BindIdentityEntity): Observable<IdentityEntity> =
        identityApi.bindGoogleIdentity(identity)

    override fun unbindIdentity(id: Int): Observable<Response<Void>> = identityApi.unbindIdentity(id)
}
