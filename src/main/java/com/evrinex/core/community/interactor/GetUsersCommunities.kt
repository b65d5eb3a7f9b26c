/*
 * Loads one page of communities for a given user id, running the repository call on the IO
 * dispatcher and returning its result.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class GetUsersCommunities(
    private val repository: CommunitiesRepository
) {
    /**
     * userId and page are forwarded in the same order without validation, so a negative or unknown
     * value reaches the repository as is.
     */
    public suspend operator fun invoke(userId: Long, page: Int): ExecutionResult<List<Community>> =
        withContext(Dispatchers.IO) {
            repository.getUsersCommunities(userId, page)
        }
}
