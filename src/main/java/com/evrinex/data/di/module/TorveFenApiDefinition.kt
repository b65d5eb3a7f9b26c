package com.evrinex.data.di.module

import com.evrinex.data.torvefen.remote.TorveFenAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates TorveFenAPI from the authorized Retrofit, so it shares that client and Gson setup.
 */
internal class TorveFenApiDefinition(
    private val authorizedRetrofit: Qualifier,
) : Function2<Scope, ParametersHolder, TorveFenAPI> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TorveFenAPI = scope.get<Retrofit>(authorizedRetrofit)
        .create(TorveFenAPI::class.java)
}
