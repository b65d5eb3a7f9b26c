/*
 * Wraps a nullable list of id strings, and toModel passes that same list into StatUUID.statUuid.
 */
package com.evrinex.data.firebase.entity

import com.evrinex.core.firebase.model.StatUUID

data class PushStatIdEntity(
    val id: List<String>? = null
) {
    fun toModel(): StatUUID {
        return StatUUID(statUuid = id)
    }
}
