/*
 * Loads sales scripts from the repository on the IO dispatcher: invoke fetches by parent and an
 * optional search, and loadMore follows a next URL.
 */
package com.evrinex.core.oppmansalesscript.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.model.SalesScriptResponse
import com.evrinex.core.oppmansalesscript.repository.TorveFenSalesScriptRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSalesScripts(private val repo: TorveFenSalesScriptRepository) {

    suspend operator fun invoke(
        parentId: String?,
        searchQuery: String? = null,
    ): ExecutionResult<SalesScriptResponse> =
        withContext(Dispatchers.IO) {
            repo.loadScripts(parentId, searchQuery)
        }

    /**
     * The URL is not checked, so a null value is passed to the repository unchanged.
     */
    suspend fun loadMore(nextUrl: String?): ExecutionResult<SalesScriptResponse> =
        withContext(Dispatchers.IO) {
            repo.loadMoreScripts(nextUrl)
        }
}
