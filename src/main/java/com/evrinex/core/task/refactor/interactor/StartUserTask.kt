/*
 * Starts the task with the given ID through the repository on Dispatchers.IO.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartUserTask(private val userTaskRepository: UserTaskRepository) {

	suspend operator fun invoke(id: Long): ExecutionResult<UserTask?> =
		withContext(Dispatchers.IO) {
			// The result type allows a null UserTask, which callers must handle.
			userTaskRepository.startUserTask(id)
		}

}
