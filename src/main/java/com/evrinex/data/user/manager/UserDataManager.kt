/*
 * Wraps a read-write user cache and rebuilds the current user model from it each time it is read.
 */
package com.evrinex.data.user.manager

import com.evrinex.core.user.model.User
import com.evrinex.data.user.cache.RWUserCache
import com.evrinex.data.user.entity.toEntity

class UserDataManager(
    private val cache: RWUserCache
) {
    val currentUser: User?
        get() = (cache.get())?.toModel()

    fun isCached(): Boolean {
        return cache.isCached()
    }

    fun isExpired(): Boolean {
        return cache.isExpired()
    }

    /**
     * Does nothing when no user is cached; otherwise it writes back only these three verification
     * flags.
     */
    fun updateUserVerification(user: User) {
        currentUser?.toEntity()?.run {
            is_email_verified = user.isEmailVerified
            is_activated = user.isActivated
            is_rules_agreed = user.isRulesAgreed
            cache.put(this)
        }
    }

}
