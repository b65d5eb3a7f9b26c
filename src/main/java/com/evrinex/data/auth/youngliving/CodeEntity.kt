/*
 * Holds an authorization code and its optional state for sign-in requests.
 */
package com.evrinex.data.auth.youngliving

data class CodeEntity(
    val code: String?,
    val state: String? = null
)
