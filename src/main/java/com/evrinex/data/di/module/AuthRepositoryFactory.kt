/*
 * Builds an AuthRepositoryImpl for Koin, resolving its user cache and service from the given scope
 * by their constructor parameter types.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.data.auth.defaultAuth.repository.AuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryFactory : (Scope, ParametersHolder) -> AuthRepository {
    /**
     * Each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AuthRepositoryImpl(
            userCache = scope.get(),
            service = scope.get()
        )
}
