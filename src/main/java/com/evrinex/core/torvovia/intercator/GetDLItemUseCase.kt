/*
 * Fetches one TorvoViaItem by its id, running the repository call on Dispatchers.IO and returning
 * the repository's ExecutionResult as it is.
 */
package com.evrinex.core.torvovia.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDLItemUseCase(
    private val dlRepository: TorvoViaRepository
) {

    /**
     * Item ids are Strings here, not Longs as in the discussions API.
     */
    suspend fun execute(itemId: String): ExecutionResult<TorvoViaItem> = withContext(Dispatchers.IO) {
        return@withContext dlRepository.getDLItem(itemId)
    }
}
