/*
 * Creates a discussion by passing the body to the repository on the IO dispatcher and returning
 * the repository's ExecutionResult unchanged.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDiscussion(private val repository: DiscussionsRepository) {
    /**
     * As a suspending invoke operator, the instance is called directly like a function, and only
     * from a coroutine.
     */
    suspend operator fun invoke(body: DiscussionBody): ExecutionResult<Discussion> =
        withContext(Dispatchers.IO) { repository.createDiscussion(body) }
}
