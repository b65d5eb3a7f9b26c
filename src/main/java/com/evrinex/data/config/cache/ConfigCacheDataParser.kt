/*
 * Converts a cached configuration between JSON text and ConfigurationEntity with a lazily built
 * Gson, so the cache can store it as one string.
 */
package com.evrinex.data.config.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.config.entity.ConfigurationEntity

@Instrumented
class ConfigCacheDataParser {

    private val jsonAdapter: Gson by lazy { GsonBuilder().create() }

    fun toEntity(value: String): ConfigurationEntity =
        jsonAdapter.fromJson(value, ConfigurationEntity::class.java)

    fun toJson(item: ConfigurationEntity): String = jsonAdapter.toJson(item)
}
