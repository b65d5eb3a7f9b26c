/*
 * Converts a ProfileEntity to and from a JSON string, using one Gson instance that is built lazily
 * on first use and shared by both directions.
 */
package com.evrinex.data.profile.refactor

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class ProfileDataParser {

    private val jsonAdapter by lazy {
        GsonBuilder()
            .create()
    }

    fun toEntity(value: String): ProfileEntity {
        val type = object : TypeToken<ProfileEntity>() {}.type
        return jsonAdapter.fromJson(value, type)
    }

    fun toJson(item: ProfileEntity): String {
        return jsonAdapter.toJson(item)
    }

}
