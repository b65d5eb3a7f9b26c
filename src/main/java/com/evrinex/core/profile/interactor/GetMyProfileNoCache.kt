/*
 * Same shape as GetMyProfile, but it calls getMyProfileNoCache instead; the blocking call runs on
 * the IO dispatcher and its result is returned unchanged.
 */
package com.evrinex.core.profile.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyProfileNoCache(
        private val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(locale: String?): ExecutionResult<Profile> {
        return withContext(Dispatchers.IO) {
            profileRepository.getMyProfileNoCache(locale)
        }
    }
}
