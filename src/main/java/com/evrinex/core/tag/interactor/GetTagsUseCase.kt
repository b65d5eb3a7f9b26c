/*
 * Runs the tag repository's fetch on the IO dispatcher and returns its result unchanged.
 */
package com.evrinex.core.tag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.tag.repository.TagsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTagsUseCase(private val tagsRepository: TagsRepository) {

    /**
     * Suspends the caller until getTags returns, so the repository call stays off the calling
     * thread.
     */
    suspend fun execute(): ExecutionResult<List<Tag>> = withContext(Dispatchers.IO) {
        tagsRepository.getTags()
    }
}
