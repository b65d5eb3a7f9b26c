/*
 * One field-level validation error from the API, mapped directly into the core Violation model.
 */
package com.evrinex.data.common.entity.error.refactor

import com.evrinex.core.common.model.error.Violation

data class ViolationEntity(
    val propertyPath: String? = null,
    val message: String? = null
) {
    fun toModel(): Violation =
        Violation(propertyPath, message)
}
