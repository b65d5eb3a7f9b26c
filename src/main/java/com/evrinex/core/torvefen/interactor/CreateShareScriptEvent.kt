/*
 * Matches the DL variant, but takes a string script id and calls createSendScriptLog on the IO
 * dispatcher.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateShareScriptEvent(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(scriptId: String?, userId: String?, methodId: String?): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            // The repository result is returned directly, so its outcome reaches the caller
            // unchanged.
            torveFenRepo.createSendScriptLog(scriptId, userId, methodId)
        }

}
