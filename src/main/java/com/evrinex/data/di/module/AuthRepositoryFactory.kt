package com.evrinex.data.di.module

import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.data.auth.defaultAuth.repository.AuthRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Uses the unauthorized service binding, not a general service binding.
 */
object AuthRepositoryFactory : (Scope, a_2) -> AuthRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        AuthRepositoryImpl(
            userCache = scope.get(),
            unauthorizedService = scope.get()
        )
}
