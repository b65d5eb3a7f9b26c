/*
 * Maps the core UnitResultRequestBody into an entity whose snake_case properties name the fields,
 * copying each value unchanged.
 */
package com.evrinex.data.task.refactor.entity.config

import com.evrinex.core.task.refactor.model.config.UnitResultRequestBody

data class UnitResultRequestBodyEntity(
    val user_task: String,
    val unit_config: String,
    val data: Map<String, Any?>,
)

fun UnitResultRequestBody.toEntity() = UnitResultRequestBodyEntity(
    user_task = userTaskHydraId,
    unit_config = unitConfigHydraId,
    data = data,
)
