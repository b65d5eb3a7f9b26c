/*
 * Converts PreferencesEntity to and from JSON with one Gson instance built on first use, and
 * routes each call through New Relic's Gson instrumentation. The TypeToken supplies the target
 * type for parsing. Both methods return nullable results, so callers must check for null.
 */
package com.evrinex.data.settings.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.settings.entity.PreferencesEntity

@Instrumented
class NotificationCacheDataParser {
    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toEntity(value: String): PreferencesEntity? {
        val type = object : TypeToken<PreferencesEntity>() {}.type
        return GsonInstrumentation.fromJson(jsonAdapter, value, type)
    }

    fun toJson(item: PreferencesEntity): String? {
        return GsonInstrumentation.toJson(jsonAdapter, item)
    }
}
