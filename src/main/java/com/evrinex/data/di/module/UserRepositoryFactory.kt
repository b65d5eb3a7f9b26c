/*
 * Builds a UserRepositoryImpl for Koin and exposes it as UserRepositoryNew, supplying a user cache
 * and a service resolved from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.user.repository.UserRepositoryNew
import com.evrinex.data.user.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryFactory : (Scope, ParametersHolder) -> UserRepositoryNew {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        UserRepositoryImpl(
            userCache = scope.get(),
            service = scope.get(),
        )
}
