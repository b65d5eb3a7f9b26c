/*
 * Submits a task unit result on Dispatchers.IO. Whether a result ID is given decides between the
 * draft submission and the plain submission.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.UnitResultRequestBody
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitTaskUnit(private val userTaskRepository: UserTaskRepository) {

	suspend operator fun invoke(
		resultId: Long?,
		body: UnitResultRequestBody
	): ExecutionResult<UnitResult> =
		withContext(Dispatchers.IO) {
			if (resultId != null) {
				// If the draft call returns null, the same body is sent again as a plain
				// submission, so one call can reach the repository twice.
				userTaskRepository.submitDraftedTaskUnit(resultId, body) ?: userTaskRepository.submitTaskUnit(body)
			} else {
				userTaskRepository.submitTaskUnit(body)
			}
		}

}
