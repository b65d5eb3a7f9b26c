/*
 * Builds ResendEmail from the scope's SignUpRepository for Koin; injection parameters are not
 * read.
 */
package com.evrinex.core.di

import com.evrinex.core.signup.iteractor.ResendEmail
import com.evrinex.core.signup.repository.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ResendEmailDefinition: (Scope, ParametersHolder) -> ResendEmail = {
        scope, _ -> ResendEmail(scope.get<SignUpRepository>())
}
