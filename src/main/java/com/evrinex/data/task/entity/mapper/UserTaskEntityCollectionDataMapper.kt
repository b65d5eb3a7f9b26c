/*
 * Converts one Hydra collection page of user task entities into the core BaseHydraCollection. It
 * copies the Hydra id, type, id and total count, maps the items through UserTaskEntityDataMapper
 * and maps the paging links through PaginationEntityDataMapper.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.task.model.UserTask
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper
import com.evrinex.data.task.entity.UserTaskEntity

/**
 * Maps a page of user tasks with its ids, paging links and total count.
 */
class UserTaskEntityCollectionDataMapper(
    private val userTaskEntityDataMapper: UserTaskEntityDataMapper,
    private val paginationEntityDataMapper: PaginationEntityDataMapper
) {

    /**
     * The collection parameter is non-null, so callers must handle a missing page before calling.
     */
    fun transform(collection: HydraEntityCollection<UserTaskEntity>): BaseHydraCollection<UserTask> =
        BaseHydraCollection<UserTask>().apply {
            hydraId = collection.hydraId
            hydraType = collection.hydraType
            id = collection.id
            hydraCollection = userTaskEntityDataMapper.transform(collection.hydraCollection)
            pagination = paginationEntityDataMapper.transform(collection.pagination)
            totalItemsCount = collection.totalItemsCount
        }
}
