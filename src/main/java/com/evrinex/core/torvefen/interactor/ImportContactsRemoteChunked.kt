package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.ImportContactsBody
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Splits the contact list into chunks of at most 500 items, imports each chunk
 * concurrently on the IO dispatcher, and returns one result per chunk.
 */
class ImportContactsRemoteChunked(private val repository: OpportunityManagerRepository) {

    suspend operator fun invoke(contacts: List<CreateContactBody>): List<ExecutionResult<Unit>> =
        withContext(Dispatchers.IO) {
            // For example, 1,200 contacts become chunks of 500, 500 and 200, giving three results
            // in chunk order. An empty list sends no requests and returns an empty list.
            contacts.chunked(500)
                .map { chunk ->
                    async { repository.importContactsRemote(ImportContactsBody(contacts = chunk)) }
                }
                .awaitAll()
        }
}
