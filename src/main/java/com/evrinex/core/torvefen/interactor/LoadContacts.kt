/*
 * Loads a page of contacts on the IO dispatcher, either from LoadContactsParams or from a
 * next-page URL, and returns the repository's ExecutionResult unchanged.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContacts(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(loadContactsParams: LoadContactsParams): ExecutionResult<ContactsResponse> {
        return withContext(Dispatchers.IO) { torveFenRepo.loadContacts(loadContactsParams) }
    }

    /**
     * A String argument selects this overload, which fetches further contacts through
     * loadMoreContacts with the given nextUrl.
     */
    suspend operator fun invoke(nextUrl: String): ExecutionResult<ContactsResponse> {
        return withContext(Dispatchers.IO) { torveFenRepo.loadMoreContacts(nextUrl) }
    }
}
