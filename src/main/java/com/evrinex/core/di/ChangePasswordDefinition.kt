/*
 * Builds a ChangePassword interactor around the scope's SecurityRepository and ignores any
 * injection parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.repository.SecurityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation creates a new instance.
 */
val ChangePasswordDefinition: (Scope, ParametersHolder) -> ChangePassword = {

        scope, _ -> ChangePassword(scope.get<SecurityRepository>())
}
