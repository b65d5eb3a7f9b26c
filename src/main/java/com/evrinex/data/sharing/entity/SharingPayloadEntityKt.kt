/*
 * Converts a core SharingPayload to its entity, renaming resourceId to resource_id.
 */
@file:JvmName("SharingPayloadEntityKt")

package com.evrinex.data.sharing.entity

import com.evrinex.core.sharing.model.SharingPayload

fun SharingPayload.toEntity() = SharingPayloadEntity(
    type = type,
    resource_id = resourceId
)
