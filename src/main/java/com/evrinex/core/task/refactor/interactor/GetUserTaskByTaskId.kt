/*
 * Looks up a user task by taskId through the repository's getUserTaskByTaskId, separate from
 * GetUserTaskById's lookup, and runs on Dispatchers.IO.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserTaskByTaskId(private val userTaskRepository: UserTaskRepository) {

    suspend operator fun invoke(taskId: Long) =
        withContext(Dispatchers.IO) {
            userTaskRepository.getUserTaskByTaskId(taskId)
        }
}
