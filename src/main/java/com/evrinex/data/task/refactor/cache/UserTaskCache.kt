/*
 * Contract for caching one UserTaskEntity per id, added to the whole-cache operations that Cache
 * provides.
 */
package com.evrinex.data.task.refactor.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.task.refactor.entity.UserTaskEntity

interface UserTaskCache : Cache {
    fun get(id: Long): UserTaskEntity?
    fun isCached(id: Long): Boolean
    fun isExpired(id: Long): Boolean
    fun put(entity: UserTaskEntity, id: Long)
    fun clear(id: Long)
}
