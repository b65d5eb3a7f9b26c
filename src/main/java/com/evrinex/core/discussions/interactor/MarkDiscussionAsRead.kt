/*
 * Marks a discussion as read through the repository on the IO dispatcher, returning an
 * ExecutionResult with no payload.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkDiscussionAsRead(private val repository: DiscussionsRepository) {
    /**
     * Exceptions thrown by the repository propagate to the caller, because withContext does not
     * catch them.
     */
    suspend operator fun invoke(discussionId: Long): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) { repository.markAsRead(discussionId) }
}
