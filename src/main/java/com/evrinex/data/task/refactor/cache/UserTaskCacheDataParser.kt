/*
 * Converts UserTaskEntity to and from the JSON text that the task cache stores, using a plain Gson
 * with no extra type adapters.
 */
package com.evrinex.data.task.refactor.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.task.refactor.entity.UserTaskEntity

@Instrumented
internal class UserTaskCacheDataParser {

    /**
     * Created on first use and reused afterwards; Kotlin's lazy synchronizes this first
     * initialization by default.
     */
    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Throws Gson's JsonSyntaxException when the text is malformed.
     */
    fun toEntity(value: String): UserTaskEntity {
        return jsonAdapter.fromJson<UserTaskEntity>(
            value,
            UserTaskEntity::class.java
        )
    }

    fun toJson(item: UserTaskEntity): String {
        return jsonAdapter.toJson(
            item
        )
    }
}
