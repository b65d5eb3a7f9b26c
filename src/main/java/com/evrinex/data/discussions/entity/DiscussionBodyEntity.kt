package com.evrinex.data.discussions.entity

/**
 * The request body that creates a discussion in the given communities.
 */
data class DiscussionBodyEntity(
    val communities: List<String>,
    val content: String,
    val title: String
)
