/*
 * Turns a user's badge collection into JSON text for storage and parses that text back, both
 * through Gson.
 */
package com.evrinex.data.badge.cache

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.common.entity.HydraEntityCollection

@Instrumented
class BadgesCacheDataParser {
    /**
     * The Gson instance is built once on first use and shared by both directions.
     */
    private val jsonAdapter by lazy {
        GsonBuilder().create()
    }

    fun toEntity(value: String): HydraEntityCollection<BadgeItemEntity>? {
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise drop, so items decode as BadgeItemEntity.
        val badgesType =
            (object : TypeToken<HydraEntityCollection<BadgeItemEntity>?>() {}).type
        return jsonAdapter.fromJson(value, badgesType)
    }

    fun toJson(item: HydraEntityCollection<BadgeItemEntity>): String {
        return jsonAdapter.toJson(item)
    }
}
