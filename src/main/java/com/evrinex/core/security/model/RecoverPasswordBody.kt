/*
 * Mutable holder used as both the recovery request and its result; both fields default to null.
 */
package com.evrinex.core.security.model

data class RecoverPasswordBody(
    var email: String? = null,
    var message: String? = null,
)
