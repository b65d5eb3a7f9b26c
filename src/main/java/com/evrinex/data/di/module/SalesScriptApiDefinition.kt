/*
 * Creates the SalesScriptAPI proxy from the Retrofit registered under the authorizedRetrofit
 * qualifier. Its requests therefore use that Retrofit's client, base URL and converters.
 */
package com.evrinex.data.di.module

import com.evrinex.data.oppmansalesscript.remote.SalesScriptAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class SalesScriptApiDefinition(
    private val authorizedRetrofit: Qualifier,
) : Function2<Scope, ParametersHolder, SalesScriptAPI> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SalesScriptAPI = scope.get<Retrofit>(authorizedRetrofit)
        .create(SalesScriptAPI::class.java)
}
