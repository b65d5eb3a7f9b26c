/*
 * Loads one page of a task's comments through the repository on the IO dispatcher and returns the
 * repository's result unchanged.
 */
package com.evrinex.core.comment.interactor

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTaskComments(
    private val repository: CommentRepository
) {

    /**
     * The operator lets callers write useCase(taskId, page), and page is passed on without checks.
     */
    suspend operator fun invoke(
        taskId: Long,
        page: Int
    ): ExecutionResult<List<Comment>> = withContext(Dispatchers.IO) {
        repository.getTaskComments(taskId, page)
    }
}
