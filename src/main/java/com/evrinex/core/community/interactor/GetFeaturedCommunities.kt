/*
 * Loads one page of featured communities through the repository, switching to the IO dispatcher
 * for the duration of the call.
 */
package com.evrinex.core.community.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.repository.CommunitiesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class GetFeaturedCommunities(
    private val repository: CommunitiesRepository
) {
    /**
     * The page number is forwarded as given; its valid range and first index are decided by the
     * repository, not checked here.
     */
    public suspend operator fun invoke(page: Int): ExecutionResult<List<Community>> = withContext(Dispatchers.IO) {
        repository.getFeaturedCommunities(page)
    }
}
