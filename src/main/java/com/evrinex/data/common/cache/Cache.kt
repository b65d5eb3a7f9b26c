package com.evrinex.data.common.cache

/**
 * Base of every local cache: whether anything is stored, whether it is stale, and wiping it.
 */
interface Cache {
    fun isCached(): Boolean
    fun isExpired(): Boolean
    fun cleanAll()
}
