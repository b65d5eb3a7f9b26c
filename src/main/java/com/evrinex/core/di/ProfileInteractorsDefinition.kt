/*
 * Assembles ProfileInteractors from six use cases drawn from two repositories. Four wrap
 * ProfileRepository, and the avatar and cover updates wrap UploadRepository from the upload
 * package. Both repositories come from the same Koin scope, so this definition fails if either
 * lacks a registration.
 */
package com.evrinex.core.di

import com.evrinex.core.profile.interactor.GetMyProfile
import com.evrinex.core.profile.interactor.GetMyProfileNoCache
import com.evrinex.core.profile.interactor.GetProfileById
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.interactor.UpdateMyProfile
import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.core.upload.refactor.interactor.UpdateAvatar
import com.evrinex.core.upload.refactor.interactor.UpdateCover
import com.evrinex.core.upload.refactor.repository.UploadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [ProfileInteractors].
 */
internal object ProfileInteractorsDefinition : (Scope, ParametersHolder) -> ProfileInteractors {
    /**
     * Positional order must follow the ProfileInteractors constructor. ProfileRepository is
     * resolved four times and UploadRepository twice per call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileInteractors(
        GetProfileById(
            scope.get<ProfileRepository>()
        ),
        GetMyProfile(
            scope.get<ProfileRepository>()
        ),
        GetMyProfileNoCache(
            scope.get<ProfileRepository>()
        ),
        UpdateMyProfile(
            scope.get<ProfileRepository>()
        ),
        UpdateAvatar(
            scope.get<UploadRepository>()
        ),
        UpdateCover(
            scope.get<UploadRepository>()
        )
    )
}
