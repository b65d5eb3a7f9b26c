/*
 * Fetches the list of last recent contacts from the repository, switches to the IO dispatcher for
 * the call and returns its ExecutionResult unchanged.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLastRecentContacts(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(): ExecutionResult<List<Contact>> {
        return withContext(Dispatchers.IO) { torveFenRepo.loadLastRecentContacts() }
    }
}
