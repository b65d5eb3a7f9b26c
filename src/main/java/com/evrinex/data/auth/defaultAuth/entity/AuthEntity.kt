/*
 * Holds a sign-in request body with a refresh token, a grant type and optional credentials.
 */
package com.evrinex.data.auth.defaultAuth.entity

import java.io.Serializable

data class AuthEntity(
    val refresh_token: String,
    val grant_type: String,
    val username: String?,
    val password: String?
) : Serializable
