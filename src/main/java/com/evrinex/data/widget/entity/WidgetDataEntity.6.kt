package com.evrinex.data.widget.entity

import com.evrinex.data.user.entity.UserEntity

/**
 * Sealed, so a when expression over these types can be exhaustive without an else branch, and
 * adding a subtype breaks such expressions until they handle it.
 */
sealed class WidgetDataEntity {

    /**
     * Data class equality compares every property, including the whole leaderboard list by
     * content.
     */
    data class LeaderAttrRankingWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardDataEntity>,
        val widgetUser: UserEntity?
    ) : WidgetDataEntity()


    data class HeadcountWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val user: UserEntity?,
        val viewUsers: List<HeadcountUserEntity>?,
        val completedUsersCount: Int,
        val goalUsersValue: Float?,
        val usersProgressTitle: String?,
        val usersCountIcon: String?
    ) : WidgetDataEntity()

    /**
     * Unlike the other text fields, is_cached is non-null and must always be supplied.
     */
    data class LinksWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val linksView: String?,
        val info: String?,
        val widgetLinksItem: List<WidgetLinksItemEntity>?,
        val render_url: String?,
        val web_view_render_url: String?,
        val updated_at: String?,
        val is_cached: Boolean,
        val description_markdown: String?,
        val description_html: String?

    ) : WidgetDataEntity()



}
