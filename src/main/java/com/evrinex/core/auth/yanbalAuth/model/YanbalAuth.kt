/*
 * Carries the nullable, mutable token sent to sign a user in.
 */
package com.evrinex.core.auth.yanbalAuth.model

data class YanbalAuth(
        var token: String?
)
