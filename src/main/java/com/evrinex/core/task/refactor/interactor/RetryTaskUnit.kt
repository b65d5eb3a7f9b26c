/*
 * Retries a task unit result by sending its ID and a new request body to the repository.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.UnitResultRequestBody
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryTaskUnit(private val userTaskRepository: UserTaskRepository) {

	suspend operator fun invoke(
		resultId: Long,
		body: UnitResultRequestBody
	): ExecutionResult<UnitResult> =
		withContext(Dispatchers.IO) {
			// Switches to Dispatchers.IO for the repository call and returns its ExecutionResult
			// as is.
			userTaskRepository.retryTaskUnit(resultId, body)
		}

}
