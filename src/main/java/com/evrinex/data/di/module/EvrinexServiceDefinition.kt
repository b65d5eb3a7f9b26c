package com.evrinex.data.di.module

import com.evrinex.data.EvrinexService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Binds EvrinexService to the authorized Retrofit, which carries the custom Gson adapters and
 * authorized client.
 */
internal class EvrinexServiceDefinition(
    private val authorizedRetrofit: Qualifier,
) : Function2<Scope, ParametersHolder, EvrinexService> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): EvrinexService = scope.get<Retrofit>(authorizedRetrofit)
        .create(EvrinexService::class.java)
}
