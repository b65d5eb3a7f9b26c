/*
 * Gson target for an API error body, holding the Hydra title and description, field violations and
 * error fields, and converting all of them into the core ErrorResponse.
 */
package com.evrinex.data.common.entity.error.refactor

import com.google.gson.annotations.SerializedName
import com.evrinex.core.common.model.error.ErrorResponse

data class ErrorResponseEntity(
    @SerializedName("hydra:title")
    val title: String? = null,
    @SerializedName("hydra:description")
    val description: String? = null,
    val violations: List<ViolationEntity>? = null,
    val error: String? = null,
    val error_description: String? = null
) {
    fun toModel(): ErrorResponse {
        // A missing violations list is passed on as null rather than as an empty list.
        return ErrorResponse(
            title,
            description,
            violations?.map { it.toModel() },
            error,
            error_description
        )
    }
}
