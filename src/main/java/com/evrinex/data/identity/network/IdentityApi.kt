package com.evrinex.data.identity.network

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Legacy RxJava twin of the identity calls of EvrinexService.
 */
interface IdentityApi {

    @GET("api/users/me/identities")
    fun getIdentities(): Observable<HydraEntityCollection<IdentityEntity>>

    @POST("api/users/me/identities/bind/google")
    fun bindGoogleIdentity(@Body identity: BindIdentityEntity): Observable<IdentityEntity>

    /**
     * The whole response, because a successful unbind has an empty body.
     */
    @DELETE("api/users/me/identities/{identity_id}")
    fun unbindIdentity(@Path("identity_id") id: Int): Observable<Response<Void>>
}
