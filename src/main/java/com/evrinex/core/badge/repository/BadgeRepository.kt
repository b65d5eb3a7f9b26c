/*
 * Contract for fetching a user's badges, all or one by id, each wrapped in ExecutionResult.
 */
package com.evrinex.core.badge.repository

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult

interface BadgeRepository {
    fun getBadges(userId: Long): ExecutionResult<List<BadgeItem>>
    fun getSingleBadge(userId: Long, badgeId: Long): ExecutionResult<BadgeItem>
}
