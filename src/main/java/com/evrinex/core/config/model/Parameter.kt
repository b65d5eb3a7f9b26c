/*
 * Generic entry that pairs a title and a string type with a value of type T.
 */
package com.evrinex.core.config.model

data class Parameter<T>(
    val title: String,
    val type: String,
    val value: T
)
