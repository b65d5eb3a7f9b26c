/*
 * Holds a nullable Firebase token in the data layer, and toModel copies it into the core
 * FirebaseTokenBody.
 */
package com.evrinex.data.firebase.entity

import com.evrinex.core.firebase.model.FirebaseTokenBody

data class FirebaseTokenBodyEntity(
    var firebaseToken: String? = null
) {
    fun toModel(): FirebaseTokenBody {
        return FirebaseTokenBody(token = firebaseToken)
    }
}
