/*
 * Loads one page of a user's task history, passing every filter straight to the repository.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserTaskListHistory(private val userTaskRepository: UserTaskRepository) {

	suspend fun execute(
		page: Int,
		statuses: List<String>,
		taskPrograms: List<Long>,
		tags: List<Long>?,
		hideArchived: Boolean
	): ExecutionResult<List<UserTask>> =
		withContext(Dispatchers.IO) {
			// Runs the call on Dispatchers.IO, off the caller's dispatcher. The repository's
			// ExecutionResult is returned unchanged, and a null tags list is passed on as null.
			userTaskRepository.getHistoryTasks(page, statuses, taskPrograms, tags, hideArchived)
		}

}
