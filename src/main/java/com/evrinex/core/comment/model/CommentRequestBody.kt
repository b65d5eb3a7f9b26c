/*
 * Parcelable payload holding a comment body and an optional parentHydraId.
 */
package com.evrinex.core.comment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentRequestBody(
    val parentHydraId: String?,
    val body: String,
) : Parcelable
