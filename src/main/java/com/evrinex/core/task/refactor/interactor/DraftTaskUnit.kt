/*
 * Saves a task unit result as a draft. invoke chooses the ordinary or external-link repository
 * path by flag, and each path either redrafts a known result id or creates a fresh draft.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.UnitResultRequestBody
import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftTaskUnit(private val userTaskRepository: UserTaskRepository) {

    // Redrafts an existing result when possible, otherwise creates a new draft.
    private fun draftDefault(resultId: Long?, body: UnitResultRequestBody?): ExecutionResult<UnitResult> {
        if (resultId != null) {
            // A null from the redraft call falls through to a new draft with the same body, and
            // resultId is dropped.
            return userTaskRepository.redraftTaskUnit(resultId, body)
                ?: userTaskRepository.draftTaskUnit(body)
        }
        return userTaskRepository.draftTaskUnit(body)
    }

    private fun draftExternalLink(resultId: Long?, body: UnitResultRequestBody?): ExecutionResult<UnitResult> {
        if (resultId != null) {
            // This mirrors draftDefault: a null redraft result becomes a new external-link draft.
            return userTaskRepository.redraftExternalLinkTaskUnit(resultId, body)
                ?: userTaskRepository.draftExternalLinkTaskUnit(body)
        }
        return userTaskRepository.draftExternalLinkTaskUnit(body)
    }

    /**
     * The helpers call the repository without suspending, so wrapping them in Dispatchers.IO keeps
     * that possibly blocking work off the caller's thread.
     */
    suspend operator fun invoke(resultId: Long?, body: UnitResultRequestBody?, isExternalLink: Boolean) =
        withContext(Dispatchers.IO) {
            if (isExternalLink) draftExternalLink(resultId, body) else draftDefault(resultId, body)
        }
}
