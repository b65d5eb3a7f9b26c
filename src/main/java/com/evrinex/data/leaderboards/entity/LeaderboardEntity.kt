/*
 * Describes a leaderboard as received from the service, with Gson reading the @id and @type keys
 * into hydraId and hydraType. toModel converts it into the core Leaderboard: type strings become
 * enum values, ranks and community entries are converted by their own entity mappers, and most
 * other fields pass through unchanged.
 */
package com.evrinex.data.leaderboards.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Rank
import com.evrinex.data.community.entity.CommunityEntity

data class LeaderboardEntity (

    @SerializedName("@id")
    var hydraId: String? = null,

    @SerializedName("@type")
    var hydraType: String? = null,

    var id: String? = null,

    var leaderboard_type: String?,

    var participant_type: String? = null,

    var title: String? = null,

    var leaderboard_title: String? = null,

    var community_title: String? = null,

    var description: String? = null,

    var cover: String? = null,

    var top_ranks: List<RankEntity>? = null,

    var current_user_rank: RankEntity? = null,

    var data_attributes: List<String>? = null,

    var community_filters: List<CommunityEntity>? = null

){

    fun toModel(): Leaderboard {
        // A missing id becomes an empty string.
        val idModel = id.orEmpty()
        // Only "attribute" is recognised; any other string or null gives TYPE_UNKNOWN.
        val typeModel = when(leaderboard_type){
            "attribute" -> Leaderboard.LeaderboardType.TYPE_ATTRIBUTE
            else -> Leaderboard.LeaderboardType.TYPE_UNKNOWN
        }
        // Null or unmatched values, such as "team", map to TYPE_UNKNOWN.
        val participantTypeModel = when(participant_type) {
            "community" -> Leaderboard.ParticipantType.TYPE_COMMUNITY
            "user" -> Leaderboard.ParticipantType.TYPE_USER
            "attribute" -> Leaderboard.ParticipantType.TYPE_ATTRIBUTE
            else -> Leaderboard.ParticipantType.TYPE_UNKNOWN
        }
        // Null stays null; a present list is mapped one rank at a time and then cast to ArrayList.
        val topRanksModel: ArrayList<Rank>? = top_ranks?.map{ it ->
            it.toModel()
        } as ArrayList<Rank>?

        val currentUserRankModel: Rank? = if (current_user_rank != null) current_user_rank!!.toModel() else null

        // Each community entry becomes a filter; a null list gives null filters.
        val communityFiltersModel: ArrayList<CommunityFilter>? = community_filters?.map{it.toCommunityFilter()} as ArrayList<CommunityFilter>?

        return Leaderboard(
            id = idModel,
            leaderboardType = typeModel,
            participantType = participantTypeModel,
            title = title,
            leaderboardTitle = leaderboard_title,
            communityTitle = community_title,
            description = description,
            cover = cover,
            topRanks = topRanksModel,
            currentUserRank = currentUserRankModel,
            dataAttributes = data_attributes,
            communityFilters = communityFiltersModel
        )
    }

}
