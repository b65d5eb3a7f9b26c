/*
 * Declares per-user storage for badge collections: lookup, write, removal, presence and expiry
 * checks, each keyed by user id.
 */
package com.evrinex.data.badge.cache

import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection

interface BadgesCache : Cache {
    fun get(userId: Long): HydraEntityCollection<BadgeItemEntity>?
    fun put(badges: HydraEntityCollection<BadgeItemEntity>, userId: Long)
    fun clear(userId: Long)
    fun isCached(userId: Long): Boolean
    fun isExpired(userId: Long): Boolean
}
