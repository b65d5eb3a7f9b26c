/*
 * Bundles the community use cases into one value so callers can receive them together; the class
 * holds references and makes no calls itself.
 */
package com.evrinex.core.community.interactor

data class CommunityInteractors(
    val getCommunityById: GetCommunityById,
    val getAvailableCommunities: GetAvailableCommunities,
    val getCommunityParticipationStatus: GetCommunityParticipationStatus,
    val getMyCommunities: GetMyCommunities,
    val getUsersCommunities: GetUsersCommunities,
    val joinCommunity: JoinCommunity,
    val leaveCommunity: LeaveCommunity,
    val getCommunityTabs: GetCommunityTabs,
)
