/*
 * A thin layer over the profile cache for the current user: reads turn the cached entity into a
 * domain Profile, and badge or level changes are passed to the cache.
 */
package com.evrinex.data.profile.refactor

import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.level.refactor.UserLevelEntity

class CurrentProfileManager(private val profileCache: ProfileCache) {

    fun getCurrentUser(): Profile? {
        return profileCache.get()?.toModel()
    }

    /**
     * The JvmName keeps the getter from clashing with getCurrentUser() on the JVM; each access
     * reads the cache again.
     */
    @get:JvmName("currentUserProfile")
    val currentUser: Profile? get() = getCurrentUser()

    fun updateCurrentUser(badgeHydraId: String) {
        profileCache.update(badgeHydraId)
    }

    fun updateLevel(userLevelEntity: UserLevelEntity) {
        profileCache.updateLevel(userLevelEntity)
    }
}
