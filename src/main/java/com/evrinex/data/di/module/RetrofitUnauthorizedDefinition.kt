/*
 * Builds the Retrofit for the unauthorized OkHttpClient. It has the same base URL and converter
 * order as the authorized one, but its Gson only enables serializeNulls and has no custom type
 * adapters.
 */
package com.evrinex.data.di.module

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class RetrofitUnauthorizedDefinition(
    private val unauthorizedOkHttpClient: Qualifier,
) : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        // Without the authorized adapters, any type that needs one is handled by Gson's default
        // reflection here.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()

        return Retrofit.Builder()
            .client(scope.get<OkHttpClient>(unauthorizedOkHttpClient))
            .baseUrl(scope.get<BaseUrlBridge>().baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
