/*
 * Holds a discussion as Gson parses it, with snake_case fields matching the API keys, and converts
 * it to the core Discussion. The fields are nullable so partial payloads still parse, and toModel
 * fills defaults so that only hydraId, author and communities can reach the model as null.
 */
package com.evrinex.data.discussions.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.data.community.entity.CommunityEntity
import com.evrinex.data.user.entity.UserEntity

/**
 * A discussion (post) as the API sends it.
 */
data class DiscussionEntity(
    @SerializedName("@id")
    val hydraId: String?,
    val id: Long,
    val author: UserEntity?,
    val created_at: String?,
    val title: String?,
    val content: String?,
    val flags_count: Int?,
    val comments_count: Int?,
    val likes_count: Int?,
    val communities: List<CommunityEntity>?,
    val participants_count: Int?,
    val is_flagged_by_you: Boolean?,
    val is_liked_by_you: Boolean?,
    val isHeaderEnabled: Boolean?,
    val marked_as_read: Boolean?
) {
    /**
     * Missing strings become empty, counts become 0 and flags become false. For example, a payload
     * without likes_count yields likesCount 0. The author and each community are converted through
     * their own toModel.
     */
    fun toModel(): Discussion = Discussion(
        hydraId = hydraId,
        id = id,
        author = author?.toModel(),
        createdAt = created_at.orEmpty(),
        title = title.orEmpty(),
        content = content.orEmpty(),
        flagsCount = flags_count ?: 0,
        commentsCount = comments_count ?: 0,
        likesCount = likes_count ?: 0,
        communities = communities?.map { it.toModel() },
        participantsCount = participants_count ?: 0,
        isFlagged = is_flagged_by_you ?: false,
        isLiked = is_liked_by_you ?: false,
        isHeaderEnabled = isHeaderEnabled ?: false,
        markedAsRead = marked_as_read ?: false
    )
}
