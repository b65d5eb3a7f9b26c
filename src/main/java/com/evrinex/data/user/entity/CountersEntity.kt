/*
 * Parcelable counters of new tasks, messages and posts. toModel turns each missing count into 0
 * for the core Counters.
 */
package com.evrinex.data.user.entity

import android.os.Parcelable
import com.evrinex.core.user.model.Counters
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountersEntity(
    val new_available_tasks: Int?,
    val new_messages: Int?,
    val new_posts: Int?
) : Parcelable {

    fun toModel(): Counters = Counters(
        newAvailableTasks = new_available_tasks ?: 0,
        newMessages = new_messages ?: 0,
        newPosts = new_posts ?: 0
    )
}
