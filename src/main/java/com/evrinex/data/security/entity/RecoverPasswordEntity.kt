/*
 * Holds an optional email and message for password recovery, and converts back to
 * RecoverPasswordBody.
 */
package com.evrinex.data.security.entity

import com.evrinex.core.security.model.RecoverPasswordBody

data class RecoverPasswordEntity(
    val email: String? = null,
    val message: String? = null
) {
    fun toModel() = RecoverPasswordBody(email, message)
}
