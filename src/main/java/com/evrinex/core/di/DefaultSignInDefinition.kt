/*
 * Supplies Koin with a DefaultSignIn built around the AuthRepository resolved from the same scope,
 * so sign-in code depends only on that repository.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [DefaultSignIn].
 */
internal object DefaultSignInDefinition : (Scope, ParametersHolder) -> DefaultSignIn {
    override fun invoke(scope: Scope, params: ParametersHolder) = DefaultSignIn(
        scope.get<AuthRepository>()
    )
}
