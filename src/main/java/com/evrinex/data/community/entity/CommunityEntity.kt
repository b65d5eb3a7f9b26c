/*
 * Holds a community as Gson parses it, with field names that match the snake_case JSON keys, and
 * converts it into either a Community model or a CommunityFilter.
 */
package com.evrinex.data.community.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityFilter

data class CommunityEntity(
    @SerializedName("@id") val hydraId: String?,
    val id: Long,
    val title: String,
    val description: String?,
    val is_open: Boolean,
    val external_id: String?,
    val children_count: Int?,
    val participants_count: Int,
    @SerializedName(value = "community_group", alternate = ["group"]) val community_group: CommunityGroupEntity?,
    val avatar: String?,
    val cover: String?,
    val display_participants: Boolean,
    val isChecked: Boolean = false,
    val community_participation: ParticipationStatusEntity? = null
) {
    fun toModel() = Community(
        hydraId = hydraId.orEmpty(),
        id = id,
        title = title,
        description = description,
        isOpen = is_open,
        externalId = external_id,
        childrenCount = children_count,
        participantsCount = participants_count,
        communityGroup = community_group?.toModel(),
        avatar = avatar,
        isChecked = isChecked,
        cover = cover,
        displayParticipants = display_participants,
        participationStatus = community_participation?.toModel()
    )

    /**
     * The filter leaves out hydraId and participation status, and copies id into both id and
     * communityId.
     */
    fun toCommunityFilter() = CommunityFilter(
        title = title,
        id = id,
        communityId = id,
        description = description,
        isOpen = is_open,
        externalId = external_id,
        childrenCount = children_count,
        participantsCount = participants_count,
        communityGroup = community_group?.toModel(),
        avatar = avatar,
        cover = cover,
        isDisplayParticipants = display_participants,
        isChecked = isChecked
    )
}
