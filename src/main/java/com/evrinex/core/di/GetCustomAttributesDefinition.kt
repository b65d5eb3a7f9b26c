/*
 * Gives Koin a GetCustomAttributes instance backed by UserRepositoryNew from the current scope.
 * Koin's get throws if that repository has no registration.
 */
package com.evrinex.core.di

import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.core.user.repository.UserRepositoryNew
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetCustomAttributes].
 */
internal object GetCustomAttributesDefinition : (Scope, ParametersHolder) -> GetCustomAttributes {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetCustomAttributes(
        scope.get<UserRepositoryNew>()
    )
}
