/*
 * Supplies Koin with a YanbalSignIn built on YanbalAuthRepository. DefaultSignInDefinition does
 * the same for DefaultSignIn, wiring it to AuthRepository instead.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.yanbalAuth.interactor.YanbalSignIn
import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [YanbalSignIn].
 */
internal object YanbalSignInDefinition : (Scope, ParametersHolder) -> YanbalSignIn {
    override fun invoke(scope: Scope, params: ParametersHolder) = YanbalSignIn(
        scope.get<YanbalAuthRepository>()
    )
}
