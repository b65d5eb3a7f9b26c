/*
 * Carries the optional token, scope and code sent when binding an identity.
 */
package com.evrinex.data.identity.refactor.entity

data class BindIdentityEntity (
    val token: String? = null,
    val scope: String? = null,
    val code: String? = null
    )
