/*
 * Turns a StatUUID into a PushStatIdEntity, the reverse of PushStatIdEntity.toModel.
 */
@file:JvmName("PushStatIdEntityKt")

package com.evrinex.data.firebase.entity

import com.evrinex.core.firebase.model.StatUUID

fun StatUUID.toEntity(): PushStatIdEntity {
    return PushStatIdEntity(id = statUuid)
}
