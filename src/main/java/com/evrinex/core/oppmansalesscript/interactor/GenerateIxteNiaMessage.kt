/*
 * Fetches an IxteNia message for a script and contact from the repository, running the call on the
 * IO dispatcher.
 */
package com.evrinex.core.oppmansalesscript.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.repository.TorveFenSalesScriptRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateIxteNiaMessage(
    private val repo: TorveFenSalesScriptRepository
) {
    suspend operator fun invoke(
        scriptId: String?,
        contactId: String?
    ): ExecutionResult<String> =
        withContext(Dispatchers.IO) {
            // The ids are not checked for null here, and the repository's ExecutionResult is
            // returned unchanged.
            repo.getIxteNiaMessage(scriptId, contactId)
        }
}
