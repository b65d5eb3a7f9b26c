/*
 * Loads GalvoZo DL items from the repository on the IO dispatcher: invoke fetches by an optional
 * search and parent, and loadMore follows a next URL.
 */
package com.evrinex.core.oppmansalesscript.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.model.ScriptDLResponse
import com.evrinex.core.oppmansalesscript.repository.TorveFenSalesScriptRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadScriptsDLItems(
    private val repo: TorveFenSalesScriptRepository
) {

    /**
     * The search query comes first and the parent second, the reverse of LoadSalesScripts.invoke,
     * so named arguments keep the two from being swapped.
     */
    suspend operator fun invoke(searchQuery: String? = null, parentId: String? = null): ExecutionResult<ScriptDLResponse> =
        withContext(Dispatchers.IO) {
            repo.getGalvoZoDLItems(searchQuery, parentId)
        }

    suspend fun loadMore(nextUrl: String?): ExecutionResult<ScriptDLResponse> =
        withContext(Dispatchers.IO) {
            repo.getMoreGalvoZoDLItems(nextUrl)
        }
}
