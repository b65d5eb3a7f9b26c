/*
 * Builds a Gson factory that chooses the concrete CommunityTabEntity subclass from each object's
 * "type" field, using the three labels below.
 */
package com.evrinex.data.community.adapter

import com.google.gson.TypeAdapterFactory
import com.evrinex.data.community.entity.CommunityTabEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

private const val COMMUNITY_TAB_TYPE_TASKS = "community.tab.task"
private const val COMMUNITY_TAB_TYPE_LEADERBOARDS = "community.tab.leaderboard"
private const val COMMUNITY_TAB_TYPE_WIDGETS = "community.tab.widget_location"

fun createCommunityTabTypeAdapter(): TypeAdapterFactory {
    // This factory must be registered with the Gson instance that parses tabs; otherwise the three
    // subtypes are not chosen by their "type" label.
    return RuntimeTypeAdapterFactory.of(CommunityTabEntity::class.java, "type")
        .registerSubtype(
            CommunityTabEntity.CommunityTasksTabEntity::class.java,
            COMMUNITY_TAB_TYPE_TASKS
        )
        .registerSubtype(
            CommunityTabEntity.CommunityLeaderboardsTabEntity::class.java,
            COMMUNITY_TAB_TYPE_LEADERBOARDS
        )
        .registerSubtype(
            CommunityTabEntity.CommunityWidgetsTabEntity::class.java,
            COMMUNITY_TAB_TYPE_WIDGETS
        )
}
