package com.evrinex.data.di.module

import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.data.auth.yanbal.repository.YanbalAuthRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Callers get the YanbalAuthRepository interface type, not the implementation class.
 */
object YanbalAuthRepositoryFactory : (Scope, a_2) -> YanbalAuthRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        YanbalAuthRepositoryImpl(
            userCache = scope.get(),
            service = scope.get(),
        )
}
