/*
 * Converts a cached tag collection to and from JSON text with a lazily built Gson instance,
 * routing both directions through an instrumentation wrapper.
 */
package com.evrinex.data.tag.cache

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.tag.entity.TagEntity
import java.lang.reflect.Type

@Instrumented
class TagCacheDataParser {
    private val jsonAdapter by lazy { GsonBuilder().create() }

    fun toEntity(value: String): HydraEntityCollection<TagEntity>? {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can rebuild
        // TagEntity items despite type erasure.
        val type: Type = object : TypeToken<HydraEntityCollection<TagEntity>>() {}.type
        return GsonInstrumentation.fromJson(jsonAdapter, value, type)
    }

    fun toJson(collection: HydraEntityCollection<TagEntity>): String? =
            GsonInstrumentation.toJson(jsonAdapter, collection)
}
