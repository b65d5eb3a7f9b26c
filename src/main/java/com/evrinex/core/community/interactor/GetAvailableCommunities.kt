/*
 * Loads one page of available communities from the repository, running the request on the IO
 * dispatcher.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAvailableCommunities(
    private val repository: CommunitiesRepository
) {
    /**
     * The page number is passed through unchecked; its starting value and bounds are left to the
     * repository.
     */
    suspend operator fun invoke(page: Int): ExecutionResult<List<Community>> =
        withContext(Dispatchers.IO) { repository.getAvailableCommunities(page) }
}
