/*
 * Loads one page of communities through the repository's getMyCommunities on the IO dispatcher;
 * unlike GetUsersCommunities it takes no user id.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class GetMyCommunities(
    private val repository: CommunitiesRepository
) {
    /**
     * The page goes to the repository unchecked, and any failure comes back inside the
     * ExecutionResult the repository produces.
     */
    public suspend operator fun invoke(page: Int): ExecutionResult<List<Community>> =
        withContext(Dispatchers.IO) {
            repository.getMyCommunities(page)
        }
}
