/*
 * Lists, fetches and creates TorvoVia items through the service and converts each response entity
 * to the domain TorvoViaItem. Listing returns the page's hydraCollection entries in the order the
 * service gives them. Creating a folder first converts the domain CreateItemBody to its request
 * entity with toEntity.
 */
package com.evrinex.data.torvovia.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.CreateItemBody
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.torvovia.entity.toEntity

class TorvoViaRepositoryImpl(
    private val service: EvrinexService,
) : TorvoViaRepository {

    override fun getDLItems(
        parentId: String,
        page: Int,
        order: String,
    ): ExecutionResult<List<TorvoViaItem>> = apiCall {
        // parentId, page and order are passed to the service unchanged.
        service.getDLItems(parentId, page, order)
    }.toResource { collection ->
        collection.hydraCollection.map { it.toModel() }
    }

    override fun createFolder(createItemBody: CreateItemBody): ExecutionResult<TorvoViaItem> =
        apiCall {
            service.createFolder(createItemBody.toEntity())
        }.toResource { it.toModel() }

    override fun getDLItem(itemId: String): ExecutionResult<TorvoViaItem> = apiCall {
        service.getDLItem(itemId)
    }.toResource { it.toModel() }
}
