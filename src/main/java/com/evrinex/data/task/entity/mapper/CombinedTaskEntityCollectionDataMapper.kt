/*
 * Converts combined task entities into UserTask models, either as a plain list or as a paged
 * BaseHydraCollection. Each combined entity contributes only its userTask, and converting that
 * entity is delegated to UserTaskEntityDataMapper, while pagination goes through
 * PaginationEntityDataMapper. The collection path first extracts the UserTaskEntity values and
 * then maps them in one call, carrying over hydraId, id and totalItemsCount alongside.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.task.model.UserTask
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper
import com.evrinex.data.task.entity.CombinedTaskEntity
import com.evrinex.data.task.entity.UserTaskEntity

class CombinedTaskEntityCollectionDataMapper(
  private val userTaskEntityDataMapper: UserTaskEntityDataMapper,
  private val paginationEntityDataMapper: PaginationEntityDataMapper
) {

  fun transform(combinedTaskEntityList: Collection<CombinedTaskEntity>?): MutableList<UserTask> {
    val userTasks = mutableListOf<UserTask>()
    combinedTaskEntityList?.forEach {
      // A null input gives an empty list, and items the per-entity mapper returns as null are
      // skipped, so the result can be shorter than the input.
      userTaskEntityDataMapper.transform(it.userTask)?.apply {
        userTasks.add(this)
      }
    }
    return userTasks
  }

  /**
   * A null collection or null hydraCollection gives an empty list.
   */
  private fun transformToUserTaskEntityCollection(combinedTaskEntityList: HydraEntityCollection<CombinedTaskEntity>?): Collection<UserTaskEntity> {
    val userTasks = mutableListOf<UserTaskEntity>()
    combinedTaskEntityList?.hydraCollection?.forEach {
      userTasks.add(it.userTask)
    }
    return userTasks
  }

  fun transformToUserTaskHydraCollection(combinedTaskEntityList: HydraEntityCollection<CombinedTaskEntity>): BaseHydraCollection<UserTask> {
    val userTaskHydraCollection = BaseHydraCollection<UserTask>()
    userTaskHydraCollection.hydraId = combinedTaskEntityList.hydraId
    userTaskHydraCollection.id = combinedTaskEntityList.id
    userTaskHydraCollection.hydraCollection =
      userTaskEntityDataMapper.transform(transformToUserTaskEntityCollection(combinedTaskEntityList))
    userTaskHydraCollection.pagination =
      paginationEntityDataMapper.transform(combinedTaskEntityList.pagination)
    userTaskHydraCollection.totalItemsCount = combinedTaskEntityList.totalItemsCount
    return userTaskHydraCollection
  }
}
