/*
 * Loads the badge list for a user id from the repository on the IO dispatcher.
 */
package com.evrinex.core.badge.interactor

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBadges(private val badgeRepository: BadgeRepository) {
    /**
     * The repository's result, success or failure, is returned unchanged.
     */
    suspend fun execute(userId: Long): ExecutionResult<List<BadgeItem>> = withContext(Dispatchers.IO) {
        badgeRepository.getBadges(userId)
    }
}
