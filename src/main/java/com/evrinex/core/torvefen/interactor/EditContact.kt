/*
 * Edits a contact on the IO dispatcher in two steps: update its communication methods by vcard id,
 * then, only if that succeeds, send the edit through the repository.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.EditContactBody
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditContact(
    private val torveFenRepo: OpportunityManagerRepository,
    private val updateCommunicationMethods: UpdateCommunicationMethods
) {

    suspend operator fun invoke(body: EditContactBody): ExecutionResult<Contact> =
        withContext(Dispatchers.IO) {
            val commMethodResponse = updateCommunicationMethods(
                body.vcardId,
                body.communicationMethods
            )

            // A network or API error from the communication-method update is returned unchanged,
            // so the contact edit is never sent after a failed update.
            when (commMethodResponse) {
                is ExecutionResult.Success -> torveFenRepo.editContact(body)
                is ExecutionResult.NetworkError, is ExecutionResult.ApiError -> commMethodResponse
            }
        }
}
