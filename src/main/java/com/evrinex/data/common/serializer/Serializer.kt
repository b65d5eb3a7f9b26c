/*
 * Wraps one Gson instance. The TypeToken overload of deserialize keeps generic arguments that a
 * Class loses, and Gson returns null for null JSON input.
 */
package com.evrinex.data.common.serializer

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson-backed JSON serializer used by the legacy caches.
 */
class Serializer {

    private val gson = Gson()

    fun serialize(any: Any?, clazz: Class<*>): String = gson.toJson(any, clazz)

    fun <T> deserialize(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    fun <T> deserialize(json: String?, typeToken: TypeToken<T>): T? = gson.fromJson(json, typeToken.type)
}
