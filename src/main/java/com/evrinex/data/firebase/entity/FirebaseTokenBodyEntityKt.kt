/*
 * Turns a core FirebaseTokenBody into its data-layer entity, the reverse of
 * FirebaseTokenBodyEntity.toModel.
 */
@file:JvmName("FirebaseTokenBodyEntityKt")

package com.evrinex.data.firebase.entity

import com.evrinex.core.firebase.model.FirebaseTokenBody

fun FirebaseTokenBody.toEntity(): FirebaseTokenBodyEntity {
    return FirebaseTokenBodyEntity(
        firebaseToken = token
    )
}
