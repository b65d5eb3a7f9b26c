package app.ui

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

// Returns null instead of throwing when the JSON is malformed.
fun <T> Gson.fromJsonOrNull(json: String?, clazz: Class<T>): T? {
    // Only JsonSyntaxException is caught. Other Gson exceptions still propagate, and a null json
    // also yields null.
    return try {
        fromJson(json, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }
}
