/*
 * Lists items under a parent id one page at a time in a given order, creates a folder from a
 * CreateItemBody, and loads one item by id.
 */
package com.evrinex.core.torvovia.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.CreateItemBody
import com.evrinex.core.torvovia.model.TorvoViaItem

interface TorvoViaRepository {
    fun getDLItems(parentId: String, page: Int, order: String): ExecutionResult<List<TorvoViaItem>>
    fun createFolder(createItemBody: CreateItemBody): ExecutionResult<TorvoViaItem>
    fun getDLItem(itemId: String): ExecutionResult<TorvoViaItem>
}
