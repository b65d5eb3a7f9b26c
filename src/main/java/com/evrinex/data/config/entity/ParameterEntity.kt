/*
 * Holds a titled, typed parameter value of any type and maps it to Parameter.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Parameter

data class ParameterEntity<T>(
    val title: String,
    val type: String,
    val value: T
) {
    fun toModel() = Parameter(title, type, value)
}
