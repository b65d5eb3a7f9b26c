/*
 * Parcelable record of one leaderboard with its ranks and community filters. @Parcelize generates
 * the parcel code from the constructor properties, so every property type, Rank and
 * CommunityFilter included, must itself be parcelable. communityFilters is the only property that
 * can be reassigned.
 */
package com.evrinex.core.leaderboards.model

import android.os.Parcelable
import com.evrinex.core.community.model.CommunityFilter
import kotlinx.parcelize.Parcelize

/**
 * A leaderboard with its top ranks and, when the user takes part, the user's own rank.
 */
@Parcelize
data class Leaderboard(
    val id: String,
    val leaderboardType: LeaderboardType,
    val participantType: ParticipantType,
    val title: String?,
    val leaderboardTitle: String?,
    val communityTitle: String?,
    val description: String?,
    val cover: String?,
    val topRanks: ArrayList<Rank>?,
    val currentUserRank: Rank?,
    val dataAttributes: List<String>?,
    var communityFilters: ArrayList<CommunityFilter>?
) : Parcelable {

    /**
     * Both enums are non-null properties, so every Leaderboard carries one value of each.
     */
    enum class LeaderboardType {
        TYPE_ATTRIBUTE,
        TYPE_UNKNOWN
    }

    enum class ParticipantType {
        TYPE_COMMUNITY,
        TYPE_USER,
        TYPE_ATTRIBUTE,
        TYPE_UNKNOWN
    }
}
