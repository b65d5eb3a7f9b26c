/*
 * One violation, pairing an optional propertyPath with an optional message.
 */
package com.evrinex.core.common.model.error

data class Violation(
    val propertyPath: String? = null,
    val message: String? = null,
)
