/*
 * Koin definition that creates the sign-in interactor on the auth repository found in the scope;
 * lookup fails without that registration, and parameters go unread.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.core.auth.youngliving.YoungLivingSignIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YoungLivingSignInDefinition : (Scope, ParametersHolder) -> YoungLivingSignIn {
    override fun invoke(scope: Scope, parameters: ParametersHolder): YoungLivingSignIn =
        YoungLivingSignIn(scope.get<YoungLivingAuthRepository>())
}
