/*
 * Serves a user's badges from BadgesCache when an entry exists and has not expired, and otherwise
 * fetches them through EvrinexService. Each fetch stores the raw response for that user before
 * mapping its hydraCollection to BadgeItem models. The single-badge lookup follows the same path:
 * it fetches or reads the whole list and then searches it by id.
 */
package com.evrinex.data.badge.repository

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.EvrinexService
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.common.network.refactor.apiCall

class BadgeRepositoryImpl(
    private val evrinexService: EvrinexService,
    private val cache: BadgesCache
) : BadgeRepository {

    private fun performApiCall(userId: Long) =
        apiCall { evrinexService.getBadges(userId) }.toResource {
            // The raw entity response is cached, so each cached read maps it to models again.
            cache.put(it, userId)
            it.hydraCollection.map { badgeItemEntity ->
                badgeItemEntity.toModel()
            }
        }

    private fun performApiCallForSingle(userId: Long, badgeId: Long) =
        apiCall { evrinexService.getBadges(userId) }.toResource {
            cache.put(it, userId)
            it.hydraCollection.map { badgeItemEntity ->
                badgeItemEntity.toModel()
            }.find { it.id == badgeId }

        }

    override fun getBadges(userId: Long) = when {
        !cache.isCached(userId) || cache.isExpired(userId) -> performApiCall(userId)

        else -> cache.get(userId)?.hydraCollection?.map {
            it.toModel()
        }?.let {
            ExecutionResult.Success(it)
        } ?: performApiCall(userId)
    }

    override fun getSingleBadge(userId: Long, badgeId: Long): ExecutionResult<BadgeItem> {
        return when {
            !cache.isCached(userId) || cache.isExpired(userId) -> performApiCallForSingle(
                userId,
                badgeId
            ) as ExecutionResult<BadgeItem>

            else -> {
                val badges = cache.get(userId)?.hydraCollection?.map {
                    it.toModel()
                }
                if (badges != null) {
                    // A cache hit with no matching id gives a Success holding null rather than a
                    // refetch.
                    ExecutionResult.Success(badges.find { it.id == badgeId })
                } else {
                    performApiCallForSingle(userId, badgeId)
                } as ExecutionResult<com.evrinex.core.badge.model.BadgeItem>
            }
        }
    }
}
