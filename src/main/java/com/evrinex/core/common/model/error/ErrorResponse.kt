/*
 * Error payload in which every field defaults to null, including the optional list of Violation
 * entries.
 */
package com.evrinex.core.common.model.error

data class ErrorResponse(
    val title: String? = null,
    val description: String? = null,
    val violations: List<Violation>? = null,
    val error: String? = null,
    val errorDescription: String? = null,
)
