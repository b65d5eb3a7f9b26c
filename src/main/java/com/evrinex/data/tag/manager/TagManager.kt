/*
 * Reads cached tag entities from TagCache and maps them to Tag models, and lets callers clear that
 * cache.
 */
package com.evrinex.data.tag.manager

import com.evrinex.core.tag.model.Tag
import com.evrinex.data.tag.cache.TagCache

class TagManager(private val tagsCache: TagCache) {

    fun clearCache() {
        tagsCache.cleanAll()
    }

    fun getTags(): List<Tag> {
        // A missing cache entry or collection yields an empty list rather than null.
        val tagEntities = tagsCache.get()?.hydraCollection
        val tags = ArrayList<Tag>()
        tagEntities?.forEach { tagEntity ->
            tags.add(tagEntity.toModel())
        }
        return tags
    }
}
