/*
 * Fetches a DL script message for an item and contact from the repository, running the call on the
 * IO dispatcher.
 */
package com.evrinex.core.oppmansalesscript.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.repository.TorveFenSalesScriptRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateDLScriptMessage(
    private val repo: TorveFenSalesScriptRepository
) {
    suspend operator fun invoke(
        dlItemId: Long?,
        contactId: String?
    ): ExecutionResult<String> =
        withContext(Dispatchers.IO) {
            // The ids are not checked for null here, and the repository's ExecutionResult is
            // returned unchanged.
            repo.getDLScriptMessage(dlItemId, contactId)
        }
}
