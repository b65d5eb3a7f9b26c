/*
 * Retrofit endpoints that attach no credentials. Each sign-in posts a body and returns a Call for
 * a UserEntity that the caller must execute or enqueue.
 */
package com.evrinex.data

import com.evrinex.data.auth.defaultAuth.entity.AuthEntity
import com.evrinex.data.auth.youngliving.CodeEntity
import com.evrinex.data.user.entity.UserEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface UnauthorizedEvrinexService {

    @POST("oauth/v2/token")
    fun defaultSignIn(@Body authBody: AuthEntity): Call<UserEntity>

    @POST("api/public/login/melaleuca")
    fun melaleucaSignIn(@Body codeEntity: CodeEntity): Call<UserEntity>

    @POST("api/public/login/young_living")
    fun youngLivingSignIn(@Body codeEntity: CodeEntity): Call<UserEntity>

    @POST
    fun uploadFileToS3(@Url url: String, @Body file: RequestBody): Call<Unit>

}
