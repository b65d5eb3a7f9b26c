package com.evrinex.data.discussions.entity

import com.evrinex.data.firebase.entity.CommonFirebaseResponse

/**
 * Payload of a new-post push: the post it announces.
 */
data class FirebaseDiscussion(
    val post: DiscussionEntity? = null
) : CommonFirebaseResponse()
