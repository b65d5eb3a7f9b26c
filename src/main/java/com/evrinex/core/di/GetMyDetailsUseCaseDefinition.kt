/*
 * Koin definition that builds GetMyDetailsUseCase over the UserRepositoryNew resolved from the
 * scope when invoked.
 */
package com.evrinex.core.di

import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.core.user.repository.UserRepositoryNew

import org.koin.core.definition.Definition

internal val GetMyDetailsUseCaseDefinition: Definition<GetMyDetailsUseCase> = {
    GetMyDetailsUseCase(
        userRepository = get<UserRepositoryNew>()
    )
}
