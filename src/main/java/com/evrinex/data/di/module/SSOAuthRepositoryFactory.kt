package com.evrinex.data.di.module

import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import com.evrinex.data.auth.ssoAuth.SSOAuthRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Dependencies resolve in written order: the user cache first, then the service.
 */
object SSOAuthRepositoryFactory : (Scope, a_2) -> SSOAuthRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        SSOAuthRepositoryImpl(
            userCache = scope.get(),
            service = scope.get(),
        )
}
