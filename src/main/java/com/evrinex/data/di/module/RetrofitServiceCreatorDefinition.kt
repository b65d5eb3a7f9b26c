package com.evrinex.data.di.module

import com.evrinex.data.common.network.RetrofitServiceCreator
import gj.a_2
import app.factory.c_2
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

internal class RetrofitServiceCreatorDefinition(
    // qualifier of the authorized OkHttpClient definition
    private val authorizedOkHttpClient: c_2
) : Function2<Scope, a_2, RetrofitServiceCreator> {
    override fun invoke(scope: Scope, it: a_2): RetrofitServiceCreator {
        // Uses the OkHttpClient registered under the given qualifier, not the unqualified one;
        // creation fails if that qualified definition is missing.
        return RetrofitServiceCreator(
            client = scope.get<OkHttpClient>(authorizedOkHttpClient)
        )
    }
}
