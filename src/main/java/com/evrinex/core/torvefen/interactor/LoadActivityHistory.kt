/*
 * Fetches activity history pages from the repository on the IO dispatcher: by user id and state,
 * by state alone, or by a next-page URL.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadActivityHistory(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(userId: String, state: String): ExecutionResult<ActivitiesResponse> =
        withContext(Dispatchers.IO) {
            torveFenRepo.loadActivityHistory(userId, state)
        }

    suspend fun loadByState(state: String): ExecutionResult<ActivitiesResponse> =
        withContext(Dispatchers.IO) {
            torveFenRepo.loadActivitiesByState(state)
        }
    
    /**
     * A single-string invoke is the next-page call, told apart from the two-string invoke only by
     * argument count.
     */
    suspend operator fun invoke(nextUrl: String): ExecutionResult<ActivitiesResponse> =
        withContext(Dispatchers.IO) {
            torveFenRepo.loadMoreActivityHistory(nextUrl)
        }
}
