/*
 * Immutable, parcelable level snapshot that can be turned into the mutable legacy UserLevel model.
 */
package com.evrinex.core.level.refactor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLevel(
    val title: String,
    val goalTitle: String?,
    val color: String,
    val finished: Boolean,
    val percents: Int
) : Parcelable {

    fun toLegacyModel(): com.evrinex.core.level.model.UserLevel {
        return com.evrinex.core.level.model.UserLevel().apply {
            // Needs this@UserLevel because inside apply the bare names refer to the legacy
            // object's properties, making each line a self-assignment.
            title = this@UserLevel.title
            goalTitle = this@UserLevel.goalTitle
            color = this@UserLevel.color
            finished = this@UserLevel.finished
            percents = this@UserLevel.percents
        }
    }
}
