/*
 * Nullable list of strings that defaults to null and is passed to
 * FirebaseRepository.markPushAsRead.
 */
package com.evrinex.core.firebase.model

data class StatUUID(
    var statUuid: List<String>? = null
)
