/*
 * Builds a SignUpRepositoryImpl from the scope's EvrinexService and RWUserCache, and ignores
 * call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.signup.repository.SignUpRepositoryImpl
import com.evrinex.data.user.cache.RWUserCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpRepositoryDefinition : Function2<Scope, ParametersHolder, SignUpRepository> {
    /**
     * The service comes first and the cache second, matching the constructor; either lookup throws
     * if its type is not defined in the graph.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpRepository =
        SignUpRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<RWUserCache>()
        )
}
