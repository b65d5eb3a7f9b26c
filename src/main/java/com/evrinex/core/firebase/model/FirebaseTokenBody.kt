/*
 * Nullable, mutable token holder that defaults to null and is passed to
 * FirebaseRepository.deleteToken.
 */
package com.evrinex.core.firebase.model

data class FirebaseTokenBody(
    var token: String? = null
)
