/*
 * Looks up a single discussion by id, moving the repository call onto the IO dispatcher so the
 * caller's dispatcher is not blocked.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get discussion by id
 */
class GetDiscussionById(private val repository: DiscussionsRepository) {
    /**
     * Nothing is caught here, so a failed lookup surfaces only through the repository's
     * ExecutionResult or its thrown exceptions.
     */
    suspend fun execute(discussionId: Long): ExecutionResult<Discussion> =
        withContext(
            Dispatchers.IO
        ) { repository.getDiscussionById(discussionId) }
}
