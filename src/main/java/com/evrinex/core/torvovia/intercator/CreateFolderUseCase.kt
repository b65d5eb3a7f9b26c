/*
 * Creates a folder through TorvoViaRepository, running the repository call on Dispatchers.IO so
 * that blocking work stays off the caller's thread.
 */
package com.evrinex.core.torvovia.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.CreateItemBody
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateFolderUseCase(
    private val torvoViaRepository: TorvoViaRepository
) {

    /**
     * Suspends until createFolder returns and passes its result through unchanged; isDir on the
     * body is not set here, so the caller must supply it.
     */
    suspend fun execute(createItemBody: CreateItemBody): ExecutionResult<TorvoViaItem> = withContext(Dispatchers.IO) {
        return@withContext torvoViaRepository.createFolder(createItemBody)
    }
}
