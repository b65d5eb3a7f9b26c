/*
 * Converts flag-reason collections to and from JSON text with one lazily built Gson instance, so
 * the cache can keep them in a string column.
 */
package com.evrinex.data.flag.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.flag.entity.FlagReasonEntity
import java.lang.reflect.Type

class FlagReasonCacheDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toEntity(value: String): HydraEntityCollection<FlagReasonEntity>? {
        // The TypeToken subclass keeps the generic argument that a class literal would erase, so
        // Gson builds FlagReasonEntity items.
        val type: Type = object : TypeToken<HydraEntityCollection<FlagReasonEntity>>() {}.type
        return jsonAdapter.fromJson(value, type)
    }

    fun toJson(collection: HydraEntityCollection<FlagReasonEntity>) = jsonAdapter.toJson(collection)

}
