package com.evrinex.data.widget.entity

import com.evrinex.data.user.entity.UserEntity

/**
 * Represents the data entities for different types of widgets in the application data layer.
 */
sealed class WidgetDataEntity {

    /**
     * Data entity for "CU Email" widget.
     */
    data class CUEmailWidgetDataEntity(
        val icon: String?,
        val title: String,
        val description: String?,
        val recipients: List<RecipientEntity>
    ) : WidgetDataEntity()

    /**
     * Data entity for "CU Button" widget.
     */
    data class CUButtonWidgetDataEntity(
        val link: String?,
        val icon: String?,
        val title: String?,
        val description: String?,
        val buttonText: String?,
        val openLinkInNewTab: Boolean
    ) : WidgetDataEntity()

    /**
     * Data entity for "CU Phone" widget.
     */
    data class CUPhoneWidgetDataEntity(
        val phone: String?,
        val icon: String?,
        val title: String?,
        val description: String?
    ) : WidgetDataEntity()

    /**
     * Data entity for "CU Text" widget.
     */
    data class CUTextWidgetDataEntity(
        val icon: String?,
        val title: String?,
        val text: String?
    ) : WidgetDataEntity()

    /**
     * Data entity for "Attribute Leaders" widget.
     */
    data class AttributeLeadersWidgetDataEntity(
        val title: String,
        val description: String?,
        val widgetId: Long,
        val leaderboardData: List<LeaderboardDataEntity>,
        val leaderboardId: Long,
        val widgetUser: UserEntity?
    ) : WidgetDataEntity()

    /**
     * Data entity for "YAN Rewards Qualifying Dashboard" widget.
     */
    data class YANRewardsQualifyingDashboardWidgetDataEntity(
        val refreshUrl: String?,
        val rewardsData: List<RewardDataEntity>?,
        val currency: String?
    ) : WidgetDataEntity()

    /**
     * Data entity for "YAN Rewards Earning" widget.
     */
    data class YANRewardsEarningWidgetDataEntity(
        val rewardsData: List<RewardDataEntity>?
    ) : WidgetDataEntity()
}
