/*
 * Builds a DeleteFirebaseTokenUseCase from two scope lookups, FirebaseRepository and
 * GetDeviceToken; both must be registered, or resolution fails when this definition runs.
 */
package com.evrinex.core.di

import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.firebase.repository.FirebaseRepository

import org.koin.core.definition.Definition

internal val DeleteFirebaseTokenUseCaseDefinition: Definition<DeleteFirebaseTokenUseCase> =
    {
        DeleteFirebaseTokenUseCase(
            firebaseRepository = get<FirebaseRepository>(),
            getToken = get<GetDeviceToken>()
        )
    }
