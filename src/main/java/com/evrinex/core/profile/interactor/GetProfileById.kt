/*
 * Loads a profile by numeric id with an optional locale, moves the blocking repository call to the
 * IO dispatcher and returns its result unchanged.
 */
package com.evrinex.core.profile.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProfileById(
        private val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(id: Long, locale: String?): ExecutionResult<Profile> {
        return withContext(Dispatchers.IO) {
            profileRepository.getProfileById(id, locale)
        }
    }
}
