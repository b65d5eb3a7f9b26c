/*
 * Builds Logout from the LogoutRepository and a DeleteFirebaseTokenUseCase, so resolving Logout
 * also resolves that use case, which in turn needs FirebaseRepository and GetDeviceToken.
 */
package com.evrinex.core.di

import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.logout.Logout
import com.evrinex.core.logout.LogoutRepository

import org.koin.core.definition.Definition

internal val LogoutDefinition: Definition<Logout> = {
    Logout(
        logoutRepository = get<LogoutRepository>(),
        deleteFirebaseToken = get<DeleteFirebaseTokenUseCase>()
    )
}
