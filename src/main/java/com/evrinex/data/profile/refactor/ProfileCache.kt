/*
 * Contract for profile caching: a single current-user profile that is read without an id, plus
 * other profiles keyed by user id, each with its own cached and expiry checks.
 */
package com.evrinex.data.profile.refactor

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.level.refactor.UserLevelEntity

interface ProfileCache : Cache {

    fun getById(userId: Long): ProfileEntity?

    fun get(): ProfileEntity?

    fun clearProfileById(profileId: Long)

    fun isCached(userId: Long): Boolean

    fun isExpired(userId: Long): Boolean

    fun put(profileEntity: ProfileEntity)

    fun put(profileEntity: ProfileEntity, userId: Long)

    fun update(unlockedBadgeHydraId: String)

    fun updateLevel(userLevelEntity: UserLevelEntity)
}
