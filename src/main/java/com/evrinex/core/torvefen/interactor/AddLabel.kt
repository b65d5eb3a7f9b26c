/*
 * Use case that wraps a label string in CreateLabelBody and sends it to addLabel on the IO
 * dispatcher.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.CreateLabelBody
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddLabel(private val torveFenRepo: OpportunityManagerRepository) {

    suspend operator fun invoke(label: String?): ExecutionResult<ContactLabel> =
        withContext(Dispatchers.IO) {
            // Even a null label produces a body object, so the repository always receives a
            // non-null CreateLabelBody.
            torveFenRepo.addLabel(CreateLabelBody(label))
        }
}
