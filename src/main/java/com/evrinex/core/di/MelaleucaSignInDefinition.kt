/*
 * Koin definition that creates the sign-in interactor from the auth repository resolved in the
 * scope; lookup fails if that repository is unregistered, and parameters are ignored.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.melaleucaAuth.MelaleucaAuthRepository
import com.evrinex.core.auth.melaleucaAuth.MelaleucaSignIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MelaleucaSignInDefinition : (Scope, ParametersHolder) -> MelaleucaSignIn {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MelaleucaSignIn =
        MelaleucaSignIn(scope.get<MelaleucaAuthRepository>())
}
