package com.evrinex.data.common.entity.mapper

import com.evrinex.core.common.model.Pagination
import com.evrinex.data.common.entity.PageEntity
import com.evrinex.data.common.entity.PaginationEntity
import com.evrinex.data.common.entity.transform

/**
 * Maps the paging links of a collection to the model's Pagination; null stays null.
 */
class PaginationEntityDataMapper {

    fun transform(page: PageEntity?): Pagination? = page?.let {
        Pagination(it.firstPage, it.lastPage, it.nextPage, it.previousPage)
    }

    fun transform(pagination: PaginationEntity?): Pagination? = pagination?.transform()
}
