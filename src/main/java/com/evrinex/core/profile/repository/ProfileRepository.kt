/*
 * Declares the profile reads and the update. Each is a plain, non-suspending call returning an
 * ExecutionResult, so interactors such as UpdateMyProfile move it onto Dispatchers.IO.
 */
package com.evrinex.core.profile.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile

interface ProfileRepository {

    fun getMyProfile(locale: String?): ExecutionResult<Profile>

    fun getMyProfileNoCache(locale: String?): ExecutionResult<Profile>

    fun getProfileById(id: Long, locale: String?): ExecutionResult<Profile>

    fun updateMyProfile(profile: Profile): ExecutionResult<Profile>
}
