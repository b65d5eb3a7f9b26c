/*
 * Use case that forwards an item id, user id and method id to createSendDLScriptLog on the IO
 * dispatcher and yields a Unit result.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateShareDLScriptEvent(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(
        dlItemId: Long?,
        userId: String?,
        methodId: String?
    ): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            // The arguments keep their order and nullability, and none are validated here.
            torveFenRepo.createSendDLScriptLog(dlItemId, userId, methodId)
        }

}
