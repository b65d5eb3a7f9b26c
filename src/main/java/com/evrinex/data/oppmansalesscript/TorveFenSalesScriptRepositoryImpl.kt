/*
 * Implements the sales-script repository by calling SalesScriptAPI and turning each raw result
 * into an ExecutionResult for the core layer. Every method wraps its API request in call, which
 * yields an ApiResult, then hands that to toResource with a lambda that maps the success body.
 * Script lists and DL item lists, whether first page or a later page, each go through one shared
 * parser per kind, so they return models plus the collection's next-page value. The two message
 * methods send the contact id in a ContactBodyEntity and reduce the reply to a single string.
 */
package com.evrinex.data.oppmansalesscript

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmansalesscript.model.SalesScriptResponse
import com.evrinex.core.oppmansalesscript.model.ScriptDLResponse
import com.evrinex.core.oppmansalesscript.repository.TorveFenSalesScriptRepository
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.call
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity
import com.evrinex.data.oppmansalesscript.entity.ContactBodyEntity
import com.evrinex.data.oppmansalesscript.entity.SalesScriptEntity
import com.evrinex.data.oppmansalesscript.remote.SalesScriptAPI

internal class TorveFenSalesScriptRepositoryImpl(
    private val apiService: SalesScriptAPI,
) : TorveFenSalesScriptRepository {
    /**
     * loadScripts and loadMoreScripts differ only in the request they make; both use
     * parseScriptsResponse, so the first page and later pages come back in the same
     * SalesScriptResponse shape.
     */
    override suspend fun loadScripts(
        parentId: String?,
        searchQuery: String?,
    ): ExecutionResult<SalesScriptResponse> {
        val response =
            call {
                apiService.getSalesScripts(parentId, searchQuery)
            }

        return parseScriptsResponse(response)
    }

    override suspend fun loadMoreScripts(nextUrl: String?): ExecutionResult<SalesScriptResponse> {
        val response =
            call {
                apiService.getMoreSalesScript(nextUrl)
            }

        return parseScriptsResponse(response)
    }

    override suspend fun getIxteNiaMessage(
        scriptId: String?,
        contactId: String?,
    ): ExecutionResult<String> {
        val response =
            call {
                apiService.getIxteNiaMessage(scriptId, ContactBodyEntity(contactId))
            }

        // A missing message becomes an empty string rather than null.
        return response.toResource { it.message.orEmpty() }
    }

    /**
     * The parameters here are searchQuery then parentId, the reverse of loadScripts, and they go
     * to the API in that order.
     */
    override suspend fun getGalvoZoDLItems(searchQuery: String?, parentId: String?): ExecutionResult<ScriptDLResponse> {
        val response =
            call {
                apiService.getGalvoZoDLItems(searchQuery, parentId)
            }

        return parseScriptsDLResponse(response)
    }

    override suspend fun getDLScriptMessage(
        dlItemId: Long?,
        contactId: String?,
    ): ExecutionResult<String> {
        val response =
            call {
                apiService.getDLScriptMessage(dlItemId, ContactBodyEntity(contactId))
            }

        // Message and link are joined by a newline and trimmed. For example, message "Hi" with no
        // link gives "Hi\n", which trims to "Hi". If both are missing, the result is an empty
        // string.
        return response.toResource {
            val message = it.message.orEmpty()
            val link = it.link.orEmpty()
            "$message\n$link".trim()
        }
    }

    override suspend fun getMoreGalvoZoDLItems(nextUrl: String?): ExecutionResult<ScriptDLResponse> {
        val response =
            call {
                apiService.getMoreGalvoZoDLItems(nextUrl)
            }

        return parseScriptsDLResponse(response)
    }

    /**
     * Each collection entry is mapped with toScriptModel in order, and pagination.nextPage is
     * passed through unchanged.
     */
    private fun parseScriptsResponse(response: ApiResult<HydraEntityCollection<SalesScriptEntity>>): ExecutionResult<SalesScriptResponse> {
        return response.toResource { collection ->
            val scripts = collection.hydraCollection.map { it.toScriptModel() }
            val nextPage = collection.pagination.nextPage

            SalesScriptResponse(scripts, nextPage)
        }
    }

    private fun parseScriptsDLResponse(response: ApiResult<HydraEntityCollection<TorvoViaItemEntity>>): ExecutionResult<ScriptDLResponse> {
        return response.toResource { collection ->
            val scripts = collection.hydraCollection.map { it.toModel() }
            // The next-page value is what the caller later passes to getMoreGalvoZoDLItems.
            val nextPage = collection.pagination.nextPage

            ScriptDLResponse(scripts, nextPage)
        }
    }
}
