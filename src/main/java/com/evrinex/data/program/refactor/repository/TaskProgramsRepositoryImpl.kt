/*
 * Serves task programs to the core layer: single programs always come straight from the service,
 * while the full list goes through a cache-first path. A list call returns cached entities when
 * TaskProgramCache holds an unexpired collection; otherwise it fetches from the service and stores
 * the response before mapping each entity to a model.
 */
package com.evrinex.data.program.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

class TaskProgramsRepositoryImpl(
    private val taskProgramCache: TaskProgramCache,
    private val service: EvrinexService
) :
    TaskProgramsRepository {
    /**
     * This never consults the cache, so every call goes to the network.
     */
    override fun getTaskProgramById(programId: Long): ExecutionResult<TaskProgram> {
        return apiCall(
            apiCall = { service.getTaskProgramById(programId) }
        ).toResource { taskProgramEntity ->
            taskProgramEntity.toModel()
        }
    }

    override fun getTaskPrograms(): ExecutionResult<List<TaskProgram>> {
        if (taskProgramCache.isCached() && !taskProgramCache.isExpired()) {
            // Falls back to the network when the cache holds no collection
            taskProgramCache.get()?.hydraCollection?.let { cached ->
                return ExecutionResult.Success(cached.map { it.toModel() })
            }
        }
        return apiCall(
            apiCall = { service.getTaskPrograms() }
        ).toResource { taskPrograms ->
            taskProgramCache.put(taskPrograms)
            taskPrograms.hydraCollection.map { taskProgramEntity ->
                taskProgramEntity.toModel()
            }
        }
    }
}
