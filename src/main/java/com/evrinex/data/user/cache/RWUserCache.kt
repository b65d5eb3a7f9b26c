/*
 * Reads and replaces the cached user entity on top of Cache.
 */
package com.evrinex.data.user.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.user.entity.UserEntity

interface RWUserCache : Cache {
    fun get(): UserEntity?
    fun put(userEntity: UserEntity)
}
