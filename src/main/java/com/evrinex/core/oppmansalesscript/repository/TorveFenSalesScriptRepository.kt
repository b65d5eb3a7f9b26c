package com.evrinex.core.oppmansalesscript.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.model.SalesScriptResponse
import com.evrinex.core.oppmansalesscript.model.ScriptDLResponse

interface TorveFenSalesScriptRepository {
    suspend fun loadMoreScripts(nextUrl: String?): ExecutionResult<SalesScriptResponse>
    suspend fun loadScripts(parentId: String?, searchQuery: String?): ExecutionResult<SalesScriptResponse>
    /**
     * dlItemId may be null, unlike scriptId in getIxteNiaMessage. Both calls take a contactId
     * and return the message as a String.
     */
    suspend fun getDLScriptMessage(dlItemId: Long?, contactId: String?): ExecutionResult<String>
    suspend fun getIxteNiaMessage(scriptId: String?, contactId: String?): ExecutionResult<String>
    suspend fun getMoreGalvoZoDLItems(nextUrl: String?): ExecutionResult<ScriptDLResponse>
    suspend fun getGalvoZoDLItems(searchQuery: String?, parentId: String?): ExecutionResult<ScriptDLResponse>
}
