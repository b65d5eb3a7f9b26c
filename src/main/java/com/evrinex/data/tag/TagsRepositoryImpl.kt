/*
 * Serves the tag list from the local tag cache while a fresh entry exists, and otherwise fetches
 * it from the service, which also refreshes the cache.
 */
package com.evrinex.data.tag

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.tag.repository.TagsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.tag.cache.TagCache

class TagsRepositoryImpl(
        private val tagCache: TagCache,
        private val service: EvrinexService
) : TagsRepository {

    private fun performApiCall(): ExecutionResult<List<Tag>> {
        return apiCall { service.getTags() }.toResource {
            tagCache.put(it)
            it.hydraCollection.map { entity -> entity.toModel() }
        }
    }

    override fun getTags(): ExecutionResult<List<Tag>> {
        // isExpired also deletes stale rows, so the next put starts from an empty table. A cached
        // entry that fails to parse falls back to the network below.
        val result = if (tagCache.isCached() && !tagCache.isExpired()) {
            val cached = tagCache.get()?.hydraCollection?.map { it.toModel() }
            if (cached != null) {
                ExecutionResult.Success(cached)
            } else {
                performApiCall()
            }
        } else {
            performApiCall()
        }

        return result
    }
}
