package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.WidgetData
import com.evrinex.data.community.entity.CommunityEntity
import com.evrinex.data.feed.entity.FeedItemEntity
import com.evrinex.data.oppmantodos.entity.ToDoItemEntity

// Nested data entities for individual widget kinds, plus the recipient entity
// that converts to the core widget model.
sealed class WidgetDataEntity {
    /**
     * Every field in these entities is nullable, so an absent list arrives as null rather than
     * empty, and callers must handle both cases.
     */
    data class YANRewardsWinnerWidgetDataEntity(
        val rewardsData: List<RewardDataEntity>?,
    ) : WidgetDataEntity()

    data class DashboardWidgetDataEntity(
        val widgetId: Long?,
        val title: String?,
        val dashboard_items: List<DashboardItemEntity>?,
    ) : WidgetDataEntity()

    data class BannerWidgetDataEntity(
        val widgetId: Long?,
        val title: String?,
        val bannerItems: List<BannerItemEntity>?,
    ) : WidgetDataEntity()

    data class RubyCommissionsStatementsWidgetDataEntity(
        val files: List<CommissionsStatementEntity>?,
    ) : WidgetDataEntity()

    data class UserInfoWidgetDataEntity(
        val title: String?,
        val attribute_configurations: List<AttributeDataEntity>?,
    ) : WidgetDataEntity()

    data class CategoryBreakdownWidgetDataEntity(
        val attributes: List<CategoryWidgetAttributeEntity>?,
    ) : WidgetDataEntity()

    data class CommunitiesWidgetDataEntity(
        val communities: List<CommunityEntity>?,
    ) : WidgetDataEntity()

    data class FeedsWidgetDataEntity(
        val feed_items: List<FeedItemEntity>?,
    ) : WidgetDataEntity()

    data class OrderHistoryWidgetDataEntity(
        val order_count: Int?,
    ) : WidgetDataEntity()

    data class TodoWidgetDataEntity(
        val items: List<ToDoItemEntity>?,
    ) : WidgetDataEntity()

    /**
     * This is one shared instance with no fields, so any two unknown entities are equal.
     */
    object UnknownWidgetDataEntity : WidgetDataEntity()

    /**
     * This is nested only for grouping. Unlike the other nested classes, it does not extend
     * WidgetDataEntity.
     */
    data class RecipientEntity(
        val id: Long,
        val title: String,
    ) {
        /**
         * The third argument is always false here, because the entity has no field to supply it.
         */
        fun toModel() = WidgetData.Recipient(id, title, false)
    }
}
