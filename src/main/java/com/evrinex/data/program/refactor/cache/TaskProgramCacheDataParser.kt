/*
 * Converts a cached task program collection to and from a JSON string with one Gson instance,
 * sending both directions through the instrumentation wrapper so the calls can be traced.
 */
package com.evrinex.data.program.refactor.cache

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

@Instrumented
class TaskProgramCacheDataParser {

    /**
     * Built on first use and then shared by both toEntity and toJson.
     */
    private val jsonAdapter by lazy {
        GsonBuilder().create()
    }

    fun toEntity(value: String): HydraEntityCollection<TaskProgramEntity> {
        // The anonymous subclass keeps the generic argument TaskProgramEntity at runtime, so Gson
        // builds entity objects inside the collection instead of generic maps.
        val typeToken: TypeToken<HydraEntityCollection<TaskProgramEntity>> =
            object : TypeToken<HydraEntityCollection<TaskProgramEntity>>() {}
        return GsonInstrumentation.fromJson(jsonAdapter, value, typeToken.type)
    }

    fun toJson(collection: HydraEntityCollection<TaskProgramEntity>): String =
        GsonInstrumentation.toJson(jsonAdapter, collection)

}
