/*
 * Synchronous tag cache: get returns the stored tag page or null, and put stores a page.
 */
package com.evrinex.data.tag.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.tag.entity.TagEntity

interface TagCache : Cache {
    fun get(): HydraEntityCollection<TagEntity>?
    fun put(collection: HydraEntityCollection<TagEntity>)
}
