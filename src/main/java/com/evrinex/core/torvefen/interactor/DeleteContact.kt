/*
 * Use case that deletes a contact by nullable id through the repository on Dispatchers.IO.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteContact(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(contactId: String?): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            // The operator invoke lets callers write deleteContact(id) like a plain function call.
            torveFenRepo.deleteContact(contactId)
        }
}
