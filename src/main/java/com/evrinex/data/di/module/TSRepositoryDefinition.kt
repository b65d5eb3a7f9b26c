package com.evrinex.data.di.module

import com.evrinex.core.tscentral.TSRepository
import com.evrinex.data.tscentral.TSRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object TSRepositoryDefinition : Function2<Scope, a_2, TSRepository> {
    override fun invoke(scope: Scope, it: a_2): TSRepository {
        // Only the remote service is injected; the caller-supplied parameters go unused.
        return TSRepositoryImpl(
            evrinexService = scope.get()
        )
    }
}
