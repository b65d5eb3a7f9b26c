/*
 * Use case that passes a nullable contact body to addContact on the IO dispatcher and returns the
 * ExecutionResult as given.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddContact(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(body: CreateContactBody?): ExecutionResult<Contact> =
        withContext(Dispatchers.IO) {
            // A null body is not checked here and reaches the repository as is.
            torveFenRepo.addContact(body)
        }
}
