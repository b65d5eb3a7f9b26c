/*
 * Use case that runs deleteActivityLogEvent for a nullable event id on the IO dispatcher.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteActivityEvent(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(eventId: String?): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            // Each invoke makes exactly one repository call, with no caching or retry.
            torveFenRepo.deleteActivityLogEvent(eventId)
        }
}
