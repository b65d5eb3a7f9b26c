/*
 * Converts a core DiscussionBody into the request body, with its community ids becoming the
 * communities list.
 */
@file:JvmName("DiscussionBodyEntityKt")

package com.evrinex.data.discussions.entity

import com.evrinex.core.discussions.model.DiscussionBody

fun DiscussionBody.toEntity(): DiscussionBodyEntity = DiscussionBodyEntity(
    communities = communityIds,
    content = content,
    title = title
)
