package com.evrinex.data.di.module

import com.evrinex.core.user.repository.UserRepositoryNew
import com.evrinex.data.user.repository.UserRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Builds UserRepositoryImpl from cache and service bindings and exposes it as UserRepositoryNew.
 */
object UserRepositoryFactory : (Scope, a_2) -> UserRepositoryNew {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        UserRepositoryImpl(
            userCache = scope.get(),
            service = scope.get(),
        )
}
