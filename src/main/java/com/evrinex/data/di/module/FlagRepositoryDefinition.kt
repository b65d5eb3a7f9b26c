/*
 * Supplies Koin with a FlagRepository backed by FlagReasonCacheImpl's interface and a network
 * service, both taken from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.data.flag.repository.FlagRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagRepositoryDefinition : Function2<Scope, ParametersHolder, FlagRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): FlagRepository {
        // The cache is fetched from the scope here instead of being created, so the instance the
        // scope holds is the one used.
        return FlagRepositoryImpl(
            flagReasonCache = scope.get(),
            service = scope.get()
        )
    }
}
