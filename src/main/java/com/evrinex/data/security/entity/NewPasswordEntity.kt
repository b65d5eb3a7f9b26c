/*
 * Holds a new password as two strings, first and second.
 */
package com.evrinex.data.security.entity

data class NewPasswordEntity(
    val first: String,
    val second: String
)
