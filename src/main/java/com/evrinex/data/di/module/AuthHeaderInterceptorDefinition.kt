/*
 * Koin definition function that builds an AuthHeaderInterceptor from the UserDataManager and
 * DefaultSignIn found in the scope. Both are resolved by type each time the definition runs.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthHeaderInterceptorDefinition :
    Function2<Scope, ParametersHolder, AuthHeaderInterceptor> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AuthHeaderInterceptor = AuthHeaderInterceptor(
        scope.get<UserDataManager>(),
        scope.get<DefaultSignIn>()
    )
}
