/*
 * Deletes a comment by id by delegating to CommentRepository.
 */
package com.evrinex.core.comment.interactor

import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteComment(private val repository: CommentRepository) {
    suspend operator fun invoke(
        commentId: Long,
    ): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        repository.deleteComment(commentId)
    }
}
