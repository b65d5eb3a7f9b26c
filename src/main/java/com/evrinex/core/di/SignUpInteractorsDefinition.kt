/*
 * Koin definition that assembles a SignUpInteractors bundle of five interactors in one step.
 */
package com.evrinex.core.di

import com.evrinex.core.signup.iteractor.DortaDor
import com.evrinex.core.signup.iteractor.CollectEmailConsent
import com.evrinex.core.signup.iteractor.GetSignUpConfig
import com.evrinex.core.signup.iteractor.SignUp
import com.evrinex.core.signup.iteractor.SignUpInteractors
import com.evrinex.core.signup.iteractor.SignUpItemCreator
import com.evrinex.core.signup.repository.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must match the SignUpInteractors constructor; four
 * of them take a SignUpRepository fetched by its own scope.get call, while SignUpItemCreator needs
 * none.
 */
val SignUpInteractorsDefinition: (Scope, ParametersHolder) -> SignUpInteractors =
    {scope, _ -> SignUpInteractors(
        GetSignUpConfig(scope.get<SignUpRepository>()),
        SignUpItemCreator(),
        SignUp(scope.get<SignUpRepository>()),
        DortaDor(scope.get<SignUpRepository>()),
        CollectEmailConsent(scope.get<SignUpRepository>())
    )}
