/*
 * Completes one user task by id, passing the repository's ExecutionResult back unchanged.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompleteUserTask(private val userTaskRepository: UserTaskRepository) {
    /**
     * Runs the repository call on Dispatchers.IO, so callers can invoke this from any coroutine
     * context.
     */
    suspend operator fun invoke(id: Long): ExecutionResult<UserTask> =
        withContext(Dispatchers.IO) { userTaskRepository.completeUserTask(id) }
}
