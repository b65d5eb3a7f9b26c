/*
 * Holds one comment as a Parcelable value, linked to its task or discussion, its author, its
 * thread and its parent comment.
 */
package com.evrinex.core.comment.model

import android.os.Parcelable
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.task.refactor.model.Task
import kotlinx.parcelize.Parcelize

/**
 * Only hydraId is required and every other property has a default. The var flags and counters can
 * change in place, which also changes the results of equals and hashCode.
 */
@Parcelize
data class Comment(
    val hydraId: String,
    val id: Long = 0,
    val threadHydraId: String? = null,
    val parentHydraId: String? = null,
    val task: Task? = null,
    val discussion: Discussion? = null,
    val author: Profile? = null,
    val createdAt: String? = null,
    val content: String? = null,
    var isFlagged: Boolean = false,
    var isLiked: Boolean = false,
    var isDeleted: Boolean = false,
    var childrenCount: Int = 0,
    var flagsCount: Int = 0,
    var likesCount: Int = 0,
    var isExpanded: Boolean = false,
    val isUploading: Boolean = false,
) : Parcelable
