/*
 * Declares read-only contracts, one per widget kind, that pair a widget's identifier and its
 * category and type strings with the extra values that kind shows. They hold no state and declare
 * no methods, so code reading widget data through one of them depends only on these properties.
 * The identifier type is not uniform: some kinds declare widgetId as Int, others as Long, and the
 * banner and dashboard kinds as nullable Long, so a caller comparing ids across kinds has to
 * convert. Category and type are non-null for most kinds, but nullable for the leaders,
 * leader-task-progress and order-history kinds.
 */
package com.evrinex.data.widget.entity

import com.evrinex.data.level.refactor.LevelProgressEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.oppmantodos.entity.ToDoItemEntity

/*
 * What each kind of widget data exposes besides its own fields: the widget it belongs to and its
 * data category and type. WidgetDataEntity's subclasses implement them.
 */

interface WidgetLevelsData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
    val levels: List<UserLevelEntity>?
    val currentLevel: UserLevelEntity?
    val nextLevel: UserLevelEntity?
    val topLevel: UserLevelEntity?
    val currentLevelKey: Int
    /**
     * Both progress values are nullable apart from the level properties above, so a reader has to
     * check each one rather than infer it from the matching level.
     */
    val nextLevelProgress: LevelProgressEntity?
    val topLevelProgress: LevelProgressEntity?
}

interface WidgetBadgeData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetLeadersData {
    val widgetId: Long
    val dataCategory: String?
    val dataType: String?
}

interface WidgetFileDownloadData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetProgramProgressData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetLeaderTaskProgressData {
    val widgetId: Int
    val dataCategory: String?
    val dataType: String?
}

interface WidgetFullCAWidgetItemsData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
}

interface WidgetDemoCAWidgetItemData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
    /**
     * Target and progress come in two forms: the Float pair is nullable and the Int pair is not,
     * so only the Float pair can show that a value is absent.
     */
    val targetDataAttributeValueFloat: Float?
    val progressDataAttributeValueFloat: Float?
    val targetDataAttributeValueInt: Int
    val progressDataAttributeValueInt: Int
    val progressGoal: Float?
}

interface WidgetCALeadersData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
}

interface WidgetConsecutiveMonthCAWidgetData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
}

interface WidgetHTMLData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetVideoData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetAttributeLeadersData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
}

interface WidgetHeadcountData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
}

interface WidgetLinksData {
    val widgetId: Long
    val dataCategory: String
    val dataType: String
}

interface WidgetCUEmailData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetCUButtonData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
    /**
     * Only the button text may be absent; openLinkInNewTab is a plain Boolean, so every
     * implementation has to supply a value.
     */
    val buttonText: String?
    val openLinkInNewTab: Boolean
}

interface WidgetCUPhoneData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
    val phone: String?
    val icon: String?
}

interface WidgetCUTextData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetYANRewardsDashboardData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
    val refreshUrl: String?
}

interface WidgetYANRewardsEarningData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
    /**
     * Earning and winner data use the same nullable list of RewardDataEntity, so a reader may meet
     * null as well as an empty list.
     */
    val rewardsData: List<RewardDataEntity>?
}

interface WidgetYANRewardsWinnerData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
    val rewardsData: List<RewardDataEntity>?
}

interface WidgetBannerData {
    val widgetId: Long?
    val dataCategory: String
    val dataType: String
    val bannerItems: List<BannerItemEntity>?
}

interface WidgetRubyCommissionsStatementsData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

interface WidgetUserInfoData {
    val widgetId: Int
    val dataCategory: String
    val dataType: String
}

/**
 * This interface has no members, and neither do the two that follow; implementing one only tags a
 * type, and nothing can be read through it.
 */
interface WidgetCategoryBreakdownData

interface WidgetCommunitiesData

interface WidgetFeedsData

interface WidgetDashboardData {
    val widgetId: Long?
    val title: String?
    val dataCategory: String
    val dataType: String
}

interface WidgetOrderHistoryData {
    val widgetId: Int
    val title: String?
    val order_count: Int?
    val dataCategory: String?
    val dataType: String?
}

interface WidgetTodoData {
    val widgetId: Int
    /**
     * The items and the title may be null, while category and type may not.
     */
    val items: List<ToDoItemEntity>?
    val dataCategory: String
    val dataType: String
    val title: String?
}
