/*
 * Lists the children of a parent item one page at a time, switching to Dispatchers.IO for the
 * repository call.
 */
package com.evrinex.core.torvovia.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDLItemsUseCase(
    private val dlRepository: TorvoViaRepository
) {

    /**
     * The arguments are forwarded in the same order without checks, so the repository decides what
     * page and order values mean.
     */
    suspend fun execute(parentId: String, page: Int, order: String): ExecutionResult<List<TorvoViaItem>> = withContext(Dispatchers.IO) {
        return@withContext dlRepository.getDLItems(parentId, page, order)
    }
}
