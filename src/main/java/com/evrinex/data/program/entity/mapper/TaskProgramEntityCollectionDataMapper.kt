/*
 * Copies the paging envelope field by field and hands the item list and the pagination to their
 * own mappers.
 */
package com.evrinex.data.program.entity.mapper

import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.program.model.TaskProgram
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

/**
 * Maps a page of task programs with its ids, paging links and total count.
 */
class TaskProgramEntityCollectionDataMapper(
    private val taskProgramEntityDataMapper: TaskProgramEntityDataMapper,
    private val paginationEntityDataMapper: PaginationEntityDataMapper
) {

    fun transform(collection: HydraEntityCollection<TaskProgramEntity>): BaseHydraCollection<TaskProgram> =
        BaseHydraCollection<TaskProgram>().apply {
            hydraId = collection.hydraId
            hydraType = collection.hydraType
            id = collection.id
            // The item mapper drops null entries and turns a null list into an empty one, while
            // totalItemsCount below is copied as sent: a page of 10 with 2 null entries yields 8
            // items beside the server's total.
            hydraCollection = taskProgramEntityDataMapper.transform(collection.hydraCollection)
            pagination = paginationEntityDataMapper.transform(collection.pagination)
            totalItemsCount = collection.totalItemsCount
        }
}
