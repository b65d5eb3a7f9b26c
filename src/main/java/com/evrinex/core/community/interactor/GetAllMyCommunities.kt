/*
 * Fetches the full list of the caller's own communities from the repository, moving the call onto
 * the IO dispatcher.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllMyCommunities(private val repository: CommunitiesRepository) {
    /**
     * The repository's ExecutionResult is returned unchanged, with no error mapping here.
     */
    suspend operator fun invoke(): ExecutionResult<List<Community>> = withContext(Dispatchers.IO) {
        repository.getAllMyCommunities()
    }
}
