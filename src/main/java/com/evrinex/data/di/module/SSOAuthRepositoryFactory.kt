/*
 * Builds an SSOAuthRepositoryImpl for Koin, wiring in a user cache and a service that the scope
 * supplies by type.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import com.evrinex.data.auth.ssoAuth.SSOAuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SSOAuthRepositoryFactory : (Scope, ParametersHolder) -> SSOAuthRepository {
    /**
     * Each invocation yields a fresh instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SSOAuthRepositoryImpl(
            userCache = scope.get(),
            service = scope.get(),
        )
}
