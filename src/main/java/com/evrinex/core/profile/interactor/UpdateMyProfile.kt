/*
 * Passes a Profile to ProfileRepository.updateMyProfile on Dispatchers.IO and returns that call's
 * ExecutionResult unaltered.
 */
package com.evrinex.core.profile.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateMyProfile(private val profileRepository: ProfileRepository) {

    /**
     * As an operator invoke it is called like a function, updateMyProfile(profile); the caller
     * suspends until the repository call returns.
     */
    suspend operator fun invoke(profile: Profile): ExecutionResult<Profile> =
        withContext(Dispatchers.IO) {
            profileRepository.updateMyProfile(profile)
        }
}
