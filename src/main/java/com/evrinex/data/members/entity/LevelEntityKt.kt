/*
 * Builds a LevelEntity from a core Level, the reverse direction of LevelEntity.toModel, renaming
 * goalTitle to goal_title.
 */
@file:JvmName("LevelEntityKt")

package com.evrinex.data.members.entity

import com.evrinex.core.members.model.Level

fun Level.toEntity(): LevelEntity =
    LevelEntity(
        id = id,
        title = title,
        goal_title = goalTitle,
        color = color,
        finished = finished,
        percents = percents
    )
