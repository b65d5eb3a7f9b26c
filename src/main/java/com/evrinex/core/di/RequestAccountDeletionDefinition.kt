/*
 * Koin definition for RequestAccountDeletion, taking the UserRepositoryNew from the scope, the
 * same repository type GetMyDetailsUseCase uses.
 */
package com.evrinex.core.di

import com.evrinex.core.user.interactor.RequestAccountDeletion
import com.evrinex.core.user.repository.UserRepositoryNew

import org.koin.core.definition.Definition

internal val RequestAccountDeletionDefinition: Definition<RequestAccountDeletion> = {
    RequestAccountDeletion(
        repository = get<UserRepositoryNew>()
    )
}
