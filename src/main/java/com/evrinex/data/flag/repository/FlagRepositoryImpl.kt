/*
 * Forwards flag and unflag requests for comments and discussions to the service. Each call is
 * wrapped in apiCall and turned into an ExecutionResult by toResource. Flag reasons come from
 * FlagReasonCache while it holds an unexpired collection. Otherwise they are fetched, stored in
 * the cache and mapped to models.
 */
package com.evrinex.data.flag.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.entity.FlagReasonEntity
import com.evrinex.data.flag.entity.toEntity

class FlagRepositoryImpl(
    private val flagReasonCache: FlagReasonCache,
    private val service: EvrinexService
) : FlagRepository {

    /**
     * The empty toResource lambda discards the response body, so a successful flag or unflag call
     * yields Unit.
     */
    override fun flagComment(commentId: Long, body: FlagBody): ExecutionResult<Unit> = apiCall {
        service.flagComment(commentId, body.toEntity())
    }.toResource {}

    override fun flagDiscussion(discussionId: Long, body: FlagBody): ExecutionResult<Unit> =
        apiCall {
            service.flagDiscussion(discussionId, body.toEntity())
        }.toResource {}

    override fun getFlagReasons(): ExecutionResult<List<FlagReason>> {
        // The cache is used only when it is present and not expired. A null collection from get()
        // also falls through to the network call below.
        if (flagReasonCache.isCached() && flagReasonCache.isExpired().not()) {
            val cache = flagReasonCache.get()?.hydraCollection
            if (cache != null) {
                return ExecutionResult.Success(cache.map { it.toModel() })
            }
        }
        return apiCall {
            service.getFlagReasons()
        }.toResource { response: HydraEntityCollection<FlagReasonEntity> ->
            flagReasonCache.put(response)
            response.hydraCollection.map { it.toModel() }
        }
    }

    override fun unFlagComment(commentId: Long): ExecutionResult<Unit> = apiCall {
        service.unFlagComment(commentId)
    }.toResource {}

    override fun unFlagDiscussion(discussionId: Long): ExecutionResult<Unit> = apiCall {
        service.unFlagDiscussion(discussionId)
    }.toResource {}
}
