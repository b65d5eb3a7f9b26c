/*
 * Wraps the list of sign-up fields, each of which may nest more fields.
 */
package com.evrinex.core.signup.model

data class SignUpConfig(
    val fields: List<SignUpField>
)
