/*
 * Builds a YanbalAuthRepositoryImpl for Koin from the user cache and service found in the scope,
 * returning it under the YanbalAuthRepository function type.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.data.auth.yanbal.repository.YanbalAuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object YanbalAuthRepositoryFactory : (Scope, ParametersHolder) -> YanbalAuthRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        YanbalAuthRepositoryImpl(
            userCache = scope.get(),
            service = scope.get(),
        )
}
