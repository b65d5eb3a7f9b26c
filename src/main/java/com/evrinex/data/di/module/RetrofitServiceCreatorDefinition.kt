/*
 * Creates the RetrofitServiceCreator for Koin, giving it the OkHttpClient registered under the
 * qualifier passed into this definition.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.network.RetrofitServiceCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

internal class RetrofitServiceCreatorDefinition(
    // qualifier of the authorized OkHttpClient definition
    private val authorizedOkHttpClient: Qualifier
) : Function2<Scope, ParametersHolder, RetrofitServiceCreator> {
    override fun invoke(scope: Scope, it: ParametersHolder): RetrofitServiceCreator {
        return RetrofitServiceCreator(
            client = scope.get<OkHttpClient>(authorizedOkHttpClient)
        )
    }
}
