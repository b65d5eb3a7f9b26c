/*
 * Looks up a single user task by id, running the repository call on the IO dispatcher.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserTaskById(private val userTaskRepository: UserTaskRepository) {
    suspend operator fun invoke(id: Long) = withContext(Dispatchers.IO) { userTaskRepository.getUserTaskById(id) }
}
