/*
 * Parcelable data-layer form of a level that converts field by field into the core Level model.
 */
package com.evrinex.data.members.entity

import android.os.Parcelable
import com.evrinex.core.members.model.Level
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelEntity(
    val id: Long,
    val title: String,
    val goal_title: String?,
    val color: String,
    val finished: Boolean,
    val percents: Int
) : Parcelable {

    /**
     * Arguments are passed by position, so their order must match Level's constructor parameters.
     */
    fun toModel(): Level =
        Level(
            id,
            title,
            goal_title,
            color,
            finished,
            percents
        )
}
