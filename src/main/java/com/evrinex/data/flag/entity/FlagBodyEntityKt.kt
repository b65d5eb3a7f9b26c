/*
 * Maps a core FlagBody into FlagBodyEntity, the reverse of FlagBodyEntity.toModel.
 */
@file:JvmName("FlagBodyEntityKt")

package com.evrinex.data.flag.entity

import com.evrinex.core.flag.model.FlagBody

fun FlagBody.toEntity() = FlagBodyEntity(
    reason = reason,
    comment = comment
)
