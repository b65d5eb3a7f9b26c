/*
 * Returns the repository's local contact list unchanged, running the call on the IO dispatcher so
 * callers need not switch threads themselves.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportContactsLocal(private val repository: OpportunityManagerRepository) {

    suspend operator fun invoke(): List<LocalContact> =
        withContext(Dispatchers.IO) {
            repository.importContactsLocal()
        }
}
