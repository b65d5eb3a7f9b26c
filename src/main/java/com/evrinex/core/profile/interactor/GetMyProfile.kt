/*
 * Fetches the current user's profile for an optional locale, runs the blocking repository call on
 * the IO dispatcher and returns its result unchanged.
 */
package com.evrinex.core.profile.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyProfile(
        private val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(locale: String?): ExecutionResult<Profile> {
        return withContext(Dispatchers.IO) {
            profileRepository.getMyProfile(locale)
        }
    }
}
