/*
 * Request payload that pairs a user task and unit config with the result data.
 */
package com.evrinex.core.task.refactor.model.config

data class UnitResultRequestBody(
    val userTaskHydraId: String,
    val unitConfigHydraId: String,
    val data: Map<String, Any?>,
)
