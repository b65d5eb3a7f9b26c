/*
 * Turns an error response body into one displayable string: toEntity parses the JSON into an
 * ErrorResponseEntity, then parseError picks the violation messages, else a description, else an
 * empty string.
 */
@file:JvmName("ErrorParserKt")

package com.evrinex.data.common.entity.error.refactor

import com.google.gson.GsonBuilder
import okhttp3.ResponseBody

fun ResponseBody?.toEntity(): ErrorResponseEntity? {
    if (this == null) return null
    val gson = GsonBuilder().create()

    return try {
        // string() reads the body to its end, so the body can be parsed only once; malformed JSON
        // gives null.
        gson.fromJson(this.string(), ErrorResponseEntity::class.java)
    } catch (ignored: Exception) {
        null
    }
}

fun ErrorResponseEntity?.parseError(): String {
    if (this == null) return ""

    val stringBuilder = StringBuilder()

    var errorMessage =
        try {
            val violationsList = violations

            // Each violation message goes on its own line, so messages A and B give A, a line
            // break, then B once the final break is cut.
            if (violationsList != null && violationsList.isNotEmpty()) {
                for (violation in violationsList) {
                    stringBuilder.append(violation.message).append("\n")
                }

                // Drop the trailing line break
                var result = stringBuilder.toString()
                val index = result.lastIndexOf("\n")
                result = result.substring(0, index)

                result
            } else {
                // Without violations, error_description is preferred over the Hydra description.
                when {
                    error_description != null -> error_description
                    description != null -> description
                    else -> ""
                }
            }
        } catch (ex: Exception) {
            // On failure the exception's message is used; it may be null, and below it then
            // becomes an empty string.
            ex.message
        }

    if (errorMessage == null) {
        errorMessage = ""
    }

    return errorMessage
}
