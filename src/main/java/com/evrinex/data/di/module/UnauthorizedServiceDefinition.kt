/*
 * Creates the UnauthorizedEvrinexService proxy with Retrofit.create on the Retrofit registered
 * under the given qualifier.
 */
package com.evrinex.data.di.module

import com.evrinex.data.UnauthorizedEvrinexService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Binds UnauthorizedEvrinexService to the unauthorized Retrofit, so its calls use the
 * unauthorized client.
 */
internal class UnauthorizedServiceDefinition(
    private val unauthorizedRetrofit: Qualifier,
) : Function2<Scope, ParametersHolder, UnauthorizedEvrinexService> {

    /**
     * The qualifier is supplied when the definition is constructed, so it binds to whatever
     * Retrofit is registered under that qualifier. Resolving fails if nothing is registered there.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UnauthorizedEvrinexService =
        scope.get<Retrofit>(unauthorizedRetrofit).create(UnauthorizedEvrinexService::class.java)
}
