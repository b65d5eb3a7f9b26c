/*
 * Converts navigation collections to and from JSON text for the cache. Both directions share one
 * Gson instance, built on first use with the navigation type adapter factory registered.
 */
package com.evrinex.data.navigation.cache

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.navigation.NavigationEntity
import com.evrinex.data.navigation.createNavigationTypeAdapter

@Instrumented
class NavigationCacheDataParser {
    private val jsonAdapter by lazy { GsonBuilder()
        .registerTypeAdapterFactory(createNavigationTypeAdapter())
        .create()
    }
    fun toEntity(value: String): HydraEntityCollection<NavigationEntity>? {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // NavigationEntity items rather than untyped maps.
        val typeToken = object : TypeToken<HydraEntityCollection<NavigationEntity>>() {}.type
        return try {
            jsonAdapter.fromJson(value, typeToken)
        } catch (e: JsonParseException) {
            null
        }
    }
    fun toJson(item: HydraEntityCollection<NavigationEntity>): String? {
        return jsonAdapter.toJson(item)
    }
}
