/*
 * Koin definition that builds RecoverPassword over the scope's SecurityRepository, with injection
 * parameters ignored.
 */
package com.evrinex.core.di

import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.security.repository.SecurityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RecoverPasswordDefinition: (Scope, ParametersHolder) -> RecoverPassword = {

        scope, _ -> RecoverPassword(scope.get<SecurityRepository>())
}
