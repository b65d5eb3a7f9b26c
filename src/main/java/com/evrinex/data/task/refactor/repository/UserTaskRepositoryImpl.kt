/*
 * Turns network calls for user tasks and task-unit results into domain models wrapped in
 * ExecutionResult. Each method runs its service request inside apiCall and maps the response
 * entity with toResource, and list endpoints unwrap hydraCollection before mapping. Single-task
 * responses from start, complete and fetch-by-id are written into the task cache under the
 * requested id, and getUserTaskById reads that cache before going to the network. The draft,
 * redraft, retry and submit calls never touch the cache.
 */
package com.evrinex.data.task.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserRalteRen
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.UnitResultRequestBody
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.entity.config.toEntity

/**
 * Implementation of the [UserTaskRepository] interface that provides access to user tasks data.
 *
 * Requests go through [EvrinexService]; single user tasks are kept in [UserTaskCache] and served from it
 * while they are cached and not expired.
 *
 * @property userTaskCache The cache for single user tasks.
 * @property service The API service used for user task operations.
 *
 * @constructor Creates a new instance of [UserTaskRepositoryImpl] with the given cache and service.
 */
class UserTaskRepositoryImpl(
    private val userTaskCache: UserTaskCache,
    private val service: EvrinexService,
) : UserTaskRepository {

    /**
     * Stores the server's task in the cache under the id passed in, so a later getUserTaskById for
     * that id can return the completed state rather than an older cached copy.
     */
    override fun completeUserTask(id: Long): ExecutionResult<UserTask> {
        return apiCall {
            service.completeUserTask(id)
        }.toResource { userTaskEntity ->
            userTaskCache.put(userTaskEntity, id)
            userTaskEntity.toModel()
        }
    }

    /**
     * A null body is sent to the service as null, because toEntity is only reached through the
     * safe call. The redraft variants below behave the same way, while retry and submit take a
     * non-null body.
     */
    override fun draftExternalLinkTaskUnit(body: UnitResultRequestBody?): ExecutionResult<UnitResult> {
        return apiCall {
            service.draftExternalLinkTaskUnit(body?.toEntity())
        }.toResource { unitResultEntity ->
            unitResultEntity.toModel()
        }
    }

    override fun draftTaskUnit(body: UnitResultRequestBody?): ExecutionResult<UnitResult> {
        return apiCall {
            service.draftTaskUnit(body?.toEntity())
        }.toResource { unitResultEntity ->
            unitResultEntity.toModel()
        }
    }

    /**
     * Null filter arguments go to the service unchanged. mapNotNull drops entries whose item is
     * null, so the list can be shorter than the page: three entries with one null item give two
     * tasks.
     */
    override fun getCombinedTasks(
        page: Int,
        statuses: List<String>?,
        taskPrograms: List<Long>?,
        tags: List<Long>?,
        locked: Boolean?,
    ): ExecutionResult<List<UserTask>> {
        return apiCall {
            service.getCombinedTasks(page, statuses, taskPrograms, tags, locked)
        }.toResource { combinedTaskCollection ->
            combinedTaskCollection.hydraCollection.mapNotNull { it.item?.toModel() }
        }
    }

    /**
     * Unwraps the collection the same way as getCombinedTasks, so only entries with a non-null
     * item reach the result.
     */
    override fun getFeaturedUserTasks(communityId: Long?): ExecutionResult<List<UserTask>> {
        return apiCall {
            service.getFeaturedTasks(communityId)
        }.toResource { combinedTaskCollection ->
            combinedTaskCollection.hydraCollection.mapNotNull { it.item?.toModel() }
        }
    }

    /**
     * Uses map rather than mapNotNull, so every grouped entry in the collection becomes one
     * UserRalteRen with no filtering.
     */
    override fun getGroupedUserTasks(showOnlyActivePrograms: Boolean, communityId: Long?): ExecutionResult<List<UserRalteRen>> {
        return apiCall {
            service.getUserTasksGrouped(showOnlyActivePrograms, communityId)
        }.toResource { userTasksGroupedEntityCollection ->
            userTasksGroupedEntityCollection.hydraCollection.map { it.toModel() }
        }
    }

    /**
     * Unlike getCombinedTasks, the status and program filters are non-null here, and hideArchived
     * is always sent as a plain flag.
     */
    override fun getHistoryTasks(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Long>,
        tags: List<Long>?,
        hideArchived: Boolean,
    ): ExecutionResult<List<UserTask>> {
        return apiCall {
            service.getHistoryTasks(page, statuses, taskPrograms, tags, hideArchived)
        }.toResource { combinedTaskCollection ->
            combinedTaskCollection.hydraCollection.mapNotNull { it.item?.toModel() }
        }
    }

    override fun getSuggestedUserTasks(id: Long): ExecutionResult<List<UserTask>> {
        return apiCall {
            service.getSuggestedTasks(id)
        }.toResource { combinedTaskCollection ->
            combinedTaskCollection.hydraCollection.mapNotNull { it.item?.toModel() }
        }
    }

    override fun getUserTaskById(id: Long): ExecutionResult<UserTask> {
        // Serve from the cache while it holds a valid, non-expired entry; otherwise fall back to the network.
        if (userTaskCache.isCached(id) && !userTaskCache.isExpired(id)) {
            // If the entry counts as cached and fresh but get returns null or toModel yields null,
            // the let block is skipped. The method then falls through to the network request
            // below.
            userTaskCache.get(id)?.toModel()?.let {
                return ExecutionResult.Success(it)
            }
        }

        return apiCall {
            service.getUserTaskById(id)
        }.toResource { userTaskEntity ->
            userTaskCache.put(userTaskEntity, id)
            userTaskEntity.toModel()
        }
    }

    /**
     * Only the first element of the returned collection is mapped, and any further user tasks for
     * the same task id are ignored.
     */
    override fun getUserTaskByTaskId(taskId: Long): ExecutionResult<UserTask> {
        return apiCall {
            service.getUserTasksByTaskId(taskId)
        }.toResource { userTaskEntityCollection ->
            userTaskEntityCollection.hydraCollection.firstOrNull()?.toModel()
        } as ExecutionResult<UserTask>
    }

    override fun redraftExternalLinkTaskUnit(resultId: Long, body: UnitResultRequestBody?): ExecutionResult<UnitResult> {
        return apiCall {
            service.redraftExternalLinkTaskUnit(resultId, body?.toEntity())
        }.toResource { unitResultEntity ->
            unitResultEntity.toModel()
        }
    }

    override fun redraftTaskUnit(resultId: Long, body: UnitResultRequestBody?): ExecutionResult<UnitResult> {
        return apiCall {
            service.redraftTaskUnit(resultId, body?.toEntity())
        }.toResource { unitResultEntity ->
            unitResultEntity.toModel()
        }
    }

    /**
     * Requires a body, unlike the draft and redraft calls, so toEntity is always invoked.
     */
    override fun retryTaskUnit(resultId: Long, body: UnitResultRequestBody): ExecutionResult<UnitResult> {
        return apiCall {
            service.retryTaskUnit(resultId, body.toEntity())
        }.toResource { unitResultEntity ->
            unitResultEntity.toModel()
        }
    }

    /**
     * Like completeUserTask, stores the returned task in the cache under the given id before
     * mapping it, so cached reads reflect the started state.
     */
    override fun startUserTask(id: Long): ExecutionResult<UserTask> {
        return apiCall {
            service.startUserTask(id)
        }.toResource { userTaskEntity ->
            userTaskCache.put(userTaskEntity, id)

            userTaskEntity.toModel()
        }
    }

    /**
     * Sends both the existing result id and the converted body, so the draft is addressed by
     * resultId.
     */
    override fun submitDraftedTaskUnit(resultId: Long, body: UnitResultRequestBody): ExecutionResult<UnitResult> {
        return apiCall {
            service.submitDraftedTaskUnit(resultId, body.toEntity())
        }.toResource { unitResultEntity ->
            unitResultEntity.toModel()
        }
    }

    /**
     * The request carries only the body and no result id, unlike submitDraftedTaskUnit and the
     * other result-scoped calls.
     */
    override fun submitTaskUnit(body: UnitResultRequestBody): ExecutionResult<UnitResult> {
        return apiCall {
            service.submitTaskUnit(body.toEntity())
        }.toResource { unitResultEntity ->
            unitResultEntity.toModel()
        }
    }
}
