/*
 * Declares the data-access contract for user tasks and their unit results, with every operation
 * returning an ExecutionResult wrapper rather than a bare value, so callers unpack the outcome
 * themselves. Listing, lookup, start and complete calls yield UserTask values. The draft, submit,
 * redraft and retry calls all yield a UnitResult.
 */
package com.evrinex.core.task.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.UserRalteRen
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.UnitResultRequestBody

interface UserTaskRepository {

    fun getGroupedUserTasks(showOnlyActivePrograms: Boolean, communityId: Long?): ExecutionResult<List<UserRalteRen>>

    fun getFeaturedUserTasks(communityId: Long?): ExecutionResult<List<UserTask>>

    fun getSuggestedUserTasks(id: Long): ExecutionResult<List<UserTask>>

    /**
     * Every filter here is nullable, unlike getHistoryTasks, where statuses and taskPrograms are
     * required and only tags may be null.
     */
    fun getCombinedTasks(
        page: Int,
        statuses: List<String>?,
        taskPrograms: List<Long>?,
        tags: List<Long>?,
        locked: Boolean?
    ): ExecutionResult<List<UserTask>>

    fun getHistoryTasks(
        page: Int,
        statuses: List<String>,
        taskPrograms: List<Long>,
        tags: List<Long>?,
        hideArchived: Boolean,
    ): ExecutionResult<List<UserTask>>

    fun getUserTaskById(id: Long): ExecutionResult<UserTask>

    fun getUserTaskByTaskId(taskId: Long): ExecutionResult<UserTask>

    fun startUserTask(id: Long): ExecutionResult<UserTask>

    fun completeUserTask(id: Long): ExecutionResult<UserTask>

    /**
     * Draft and redraft variants accept a nullable body, whereas the submit and retry calls
     * require one.
     */
    fun draftTaskUnit(body: UnitResultRequestBody?): ExecutionResult<UnitResult>

    fun draftExternalLinkTaskUnit(body: UnitResultRequestBody?): ExecutionResult<UnitResult>

    fun submitTaskUnit(body: UnitResultRequestBody): ExecutionResult<UnitResult>

    /**
     * Takes a resultId alongside the required body, unlike submitTaskUnit, which takes only the
     * body.
     */
    fun submitDraftedTaskUnit(resultId: Long, body: UnitResultRequestBody): ExecutionResult<UnitResult>

    fun redraftTaskUnit(resultId: Long, body: UnitResultRequestBody?): ExecutionResult<UnitResult>

    fun redraftExternalLinkTaskUnit(resultId: Long, body: UnitResultRequestBody?): ExecutionResult<UnitResult>

    fun retryTaskUnit(resultId: Long, body: UnitResultRequestBody): ExecutionResult<UnitResult>
}
