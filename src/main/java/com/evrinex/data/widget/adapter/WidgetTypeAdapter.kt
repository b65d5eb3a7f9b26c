/*
 * Defines the strings the server sends in each widget's "type" field and builds a Gson
 * TypeAdapterFactory that maps each string to a concrete WidgetEntity subclass.
 * RuntimeTypeAdapterFactory reads the "type" property of a widget JSON object, looks up the
 * registered label and delegates to that subclass's adapter; on serialization it writes the label
 * back. The factory has no effect until it is added to a GsonBuilder. Labels are matched as exact,
 * case-sensitive strings, so each constant must equal what the backend sends character for
 * character.
 */
package com.evrinex.data.widget.adapter

import com.google.gson.TypeAdapterFactory
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.evrinex.data.widget.entity.WidgetEntity

/**
 * Generic widget labels. A new widget kind needs both a constant here and a registerSubtype call
 * below, because a constant on its own changes nothing: deserialization only looks at registered
 * labels. This first label is bound to FeedsWidgetEntity, not to a class named after users.
 */
const val WIDGET_TYPE_USER = "widget.user_activity"
const val WIDGET_TYPE_LEVEL = "ext.level.widget"
const val WIDGET_TYPE_DASHBOARD = "widget.dashboard"
const val WIDGET_TYPE_CUSTOM_ATTRIBUTE_PROGRESS = "widget.core.user.custom_attribute_progress"
const val WIDGET_TYPE_CUSTOM_ATTRIBUTE_CONSECUTIVE_MONTHS = "widget.core.user.custom_attribute_consecutive_months"
/**
 * Unlike its neighbours, this label has no custom_attribute segment, so a search for that
 * substring will not find it; it selects CAConsecutiveMonthCircleWidgetEntity.
 */
const val WIDGET_TYPE_CUSTOM_ATTRIBUTE_CONSECUTIVE_MONTHS_CIRCLE = "widget.core.user.consecutive_months_circle"
const val WIDGET_TYPE_CUSTOM_ATTRIBUTE_LEADERS = "widget.core.user.custom_attribute_leaders"
const val WIDGET_TYPE_PROGRAM_PROGRESS = "ext.task.program_progress"
const val WIDGET_TYPE_LEADERBOARD_ATTRIBUTE_LEADERS = "ext.leaderboard.attribute_leaders_widget"
const val WIDGET_TYPE_ATTRIBUTE_LEADERBOARD_RANKING = "ext.leaderboard.attribute_leader_position_widget"
const val WIDGET_TYPE_ATTRIBUTE_TASKS_PROGRESS = "ext.leaderboard.attribute_tasks_progress"
const val WIDGET_TYPE_COMMUNITIES = "widget.user_communities"
const val WIDGET_TYPE_BANNER = "widget.banner"
const val WIDGET_TYPE_TODO = "widget.to_do"
/**
 * Bound to UserInfoWidgetEntity; the JSON value says information rather than user_info, so
 * searching for the constant's name will not turn up the wire value.
 */
const val WIDGET_TYPE_USER_INFO = "widget.information"
/**
 * Although it sits with the generic labels, this one uses the company. namespace; it selects
 * HTMLWidgetEntity.
 */
const val WIDGET_TYPE_HTML_WIDGET = "company.demo.widget.demo"
/**
 * Registered to CAProgressDemoWidgetEntity, a separate subclass from the one used by
 * WIDGET_TYPE_CUSTOM_ATTRIBUTE_PROGRESS.
 */
const val WIDGET_TYPE_CUSTOM_ATTRIBUTE_PROGRESS_DEMO = "ext.demo.widget.custom_attribute_progress_dual"
const val WIDGET_TYPE_FILE_DOWNLOAD = "ext.digital_library.file_download"
const val WIDGET_TYPE_BADGE = "ext.badge.widget"
const val WIDGET_TYPE_IMAGE_GALLERY = "widget.image_gallery"
const val WIDGET_TYPE_VIDEO = "widget.video"
const val WIDGET_TYPE_HEADCOUNT = "widget.headcount"

/**
 * Client-specific dashboard labels, each bound to its own entity subclass below. Dashboards with
 * similar names in different regions still need separate constants and separate registrations,
 * because reusing one label for two subclasses makes registerSubtype throw.
 */
const val YAN_AWARDS_DASHBOARD = "company.widget.awards_dashboard"
const val YAN_EUROPA_AWARDS_DASHBOARD = "company.yanbal_europa.widget.awards_dashboard"
const val YAN_EUROPA_QUALIFICATION_DASHBOARD = "company.yanbal_europa.widget.qualification_dashboard"
const val YAN_EUROPA_MY_TEAM_DASHBOARD = "company.yanbal_europa.widget.my_team_dashboard"
const val YAN_EUROPA_START_AWARDS_DASHBOARD = "company.yanbal_europa.widget.start_awards_dashboard"
const val YAN_ITALY_AWARDS_DASHBOARD = "company.yanbal_italy.widget.awards_dashboard"
const val YAN_ITALY_QUALIFICATION_DASHBOARD = "company.yanbal_italy.widget.qualification_dashboard"
const val YAN_ITALY_MY_TEAM_DASHBOARD = "company.yanbal_italy.widget.my_team_dashboard"
const val YAN_ITALY_START_AWARDS_DASHBOARD = "company.yanbal_italy.widget.start_awards_dashboard"
const val YAN_MY_TEAM_DASHBOARD = "company.yan.widget.my_team_dashboard"
const val YAN_JUMPSTART_DASHBOARD = "company.yan.widget.jumpstart_dashboard"
const val YAN_QUALIFICATION_DASHBOARD = "company.yan.widget.qualification_dashboard"
const val YAN_NEW_DIRECTOR_MODULE_DASHBOARD = "company.yan.widget.new_director_module_dashboard"
const val YAN_REWARDS_QUALIFYING_DASHBOARD = "company.yanbal.widget.rewards_qualifying_dashboard"
const val YAN_REWARDS_WINNER_DASHBOARD = "company.yanbal.widget.rewards_winner_dashboard"
const val YAN_REWARDS_EARNING_DASHBOARD = "company.yanbal.widget.rewards_earning_dashboard"
/**
 * Regional pairs of a distribution label and a debt-and-credit label. The constant names and
 * strings use dept while the matching entity classes are named DebtCredit, so search for both
 * spellings when tracing one of these widgets.
 */
const val YAN_PERU_DISTRIBUTION_DASHBOARD = "company.yanbal_peru.widget.distribution_dashboard"
const val YAN_PERU_DEPT_AND_CREDIT_DASHBOARD = "company.yanbal_peru.widget.dept_and_credit_dashboard"
const val YAN_COLOMBIA_DISTRIBUTION_DASHBOARD = "company.yanbal_colombia.widget.distribution_dashboard"
const val YAN_COLOMBIA_DEPT_AND_CREDIT_DASHBOARD = "company.yanbal_colombia.widget.dept_and_credit_dashboard"
const val YAN_BOLIVIA_DISTRIBUTION_DASHBOARD = "company.yanbal_bolivia.widget.distribution_dashboard"
const val YAN_BOLIVIA_DEPT_AND_CREDIT_DASHBOARD = "company.yanbal_bolivia.widget.dept_and_credit_dashboard"
const val YAN_ECUADOR_DISTRIBUTION_DASHBOARD = "company.yanbal_ecuador.widget.distribution_dashboard"
const val YAN_ECUADOR_DEPT_AND_CREDIT_DASHBOARD = "company.yanbal_ecuador.widget.dept_and_credit_dashboard"

/**
 * Contact-us labels, each mapped to its own CU entity, so phone, email, button and text blocks
 * deserialize into different shapes.
 */
const val WIDGET_CU_TYPE_PHONE = "widget.contact_us.phone"
const val WIDGET_CU_TYPE_EMAIL = "widget.contact_us.email"
const val WIDGET_CU_TYPE_BUTTON = "widget.contact_us.button"
const val WIDGET_CU_TYPE_TEXT = "widget.contact_us.text"
/**
 * Registered to LinksWidgetEntity; despite the WIDGET_TYPE prefix, its label is in the company.
 * namespace.
 */
const val WIDGET_TYPE_LINKS_DASHBOARD = "company.widget.links_dashboard"
/**
 * Client-specific labels for category breakdown, order history and commission statements, each
 * bound to its own entity class in the chain below.
 */
const val MELALEUCA_WIDGET_CATEGORY_BREAKDOWN = "company.widget.category_breakdown"
const val MELALEUCA_WIDGET_ORDER_HISTORY = "company.mel.widget.order_history"
const val RUBY_WIDGET_COMMISSION_STATEMENTS = "company.rr.widget.commission_statements"

/**
 * Builds a new factory on every call. Registration order does not affect lookup, which goes by
 * exact label. A label or subclass registered twice makes registerSubtype throw
 * IllegalArgumentException, so that error shows up when this function runs, not when a widget is
 * parsed.
 */
fun createWidgetTypeAdapter(): TypeAdapterFactory {
    // The discriminator field is "type". During deserialization, a JSON object whose type value
    // matches no registered label, or that has no type field, causes a JsonParseException, so one
    // unknown widget kind fails the enclosing parse unless the caller catches it. For example,
    // {"type": "widget.video"} is read as VideoWidgetEntity, while "widget.video_v2" is rejected.
    // Serializing a subclass that was never registered also throws.
    return RuntimeTypeAdapterFactory
        .of(WidgetEntity::class.java, "type")
        .registerSubtype(WidgetEntity.LevelWidgetEntity::class.java, WIDGET_TYPE_LEVEL)
        .registerSubtype(WidgetEntity.BadgeWidgetEntity::class.java, WIDGET_TYPE_BADGE)
        .registerSubtype(WidgetEntity.FileDownloadWidgetEntity::class.java, WIDGET_TYPE_FILE_DOWNLOAD)
        .registerSubtype(WidgetEntity.ProgramProgressWidgetEntity::class.java, WIDGET_TYPE_PROGRAM_PROGRESS)
        .registerSubtype(
            WidgetEntity.LeaderAttributeLeadersWidgetEntity::class.java,
            WIDGET_TYPE_LEADERBOARD_ATTRIBUTE_LEADERS
        )
        .registerSubtype(WidgetEntity.CAProgressWidgetEntity::class.java, WIDGET_TYPE_CUSTOM_ATTRIBUTE_PROGRESS)
        .registerSubtype(WidgetEntity.CAProgressDemoWidgetEntity::class.java, WIDGET_TYPE_CUSTOM_ATTRIBUTE_PROGRESS_DEMO)
        .registerSubtype(WidgetEntity.CALeadersWidgetEntity::class.java, WIDGET_TYPE_CUSTOM_ATTRIBUTE_LEADERS)
        .registerSubtype(
            WidgetEntity.CAConsecutiveMonthWidgetEntity::class.java,
            WIDGET_TYPE_CUSTOM_ATTRIBUTE_CONSECUTIVE_MONTHS
        )
        .registerSubtype(
            WidgetEntity.CAConsecutiveMonthCircleWidgetEntity::class.java,
            WIDGET_TYPE_CUSTOM_ATTRIBUTE_CONSECUTIVE_MONTHS_CIRCLE
        )
        .registerSubtype(WidgetEntity.HTMLWidgetEntity::class.java, WIDGET_TYPE_HTML_WIDGET)
        .registerSubtype(WidgetEntity.GalleryWidgetEntity::class.java, WIDGET_TYPE_IMAGE_GALLERY)
        .registerSubtype(WidgetEntity.VideoWidgetEntity::class.java, WIDGET_TYPE_VIDEO)
        .registerSubtype(
            WidgetEntity.LeaderAttrRankingWidgetEntity::class.java,
            WIDGET_TYPE_ATTRIBUTE_LEADERBOARD_RANKING
        )
        .registerSubtype(WidgetEntity.HeadcountWidgetEntity::class.java, WIDGET_TYPE_HEADCOUNT)
        .registerSubtype(WidgetEntity.LinksWidgetEntity::class.java, WIDGET_TYPE_LINKS_DASHBOARD)
        .registerSubtype(
            WidgetEntity.AttributeTasksProgressWidgetEntity::class.java,
            WIDGET_TYPE_ATTRIBUTE_TASKS_PROGRESS
        )
        .registerSubtype(WidgetEntity.BannerWidgetEntity::class.java, WIDGET_TYPE_BANNER)
        .registerSubtype(WidgetEntity.CUEmailWidgetEntity::class.java, WIDGET_CU_TYPE_EMAIL)
        .registerSubtype(WidgetEntity.CUButtonWidgetEntity::class.java, WIDGET_CU_TYPE_BUTTON)
        .registerSubtype(WidgetEntity.CUPhoneWidgetEntity::class.java, WIDGET_CU_TYPE_PHONE)
        .registerSubtype(WidgetEntity.CUTextWidgetEntity::class.java, WIDGET_CU_TYPE_TEXT)
        .registerSubtype(WidgetEntity.YANMyTeamDashboardWidgetEntity::class.java, YAN_MY_TEAM_DASHBOARD)
        .registerSubtype(WidgetEntity.YANJumpstartDashboardWidgetEntity::class.java, YAN_JUMPSTART_DASHBOARD)
        .registerSubtype(WidgetEntity.YANQualificationDashboardWidgetEntity::class.java, YAN_QUALIFICATION_DASHBOARD)
        .registerSubtype(WidgetEntity.YANNewDirectorDashboardWidgetEntity::class.java, YAN_NEW_DIRECTOR_MODULE_DASHBOARD)
        .registerSubtype(
            WidgetEntity.YANRewardsQualifyingDashboardEntity::class.java,
            YAN_REWARDS_QUALIFYING_DASHBOARD
        )
        .registerSubtype(WidgetEntity.YANRewardsWinnerDashboardEntity::class.java, YAN_REWARDS_WINNER_DASHBOARD)
        .registerSubtype(WidgetEntity.YANRewardsEarningDashboardEntity::class.java, YAN_REWARDS_EARNING_DASHBOARD)
        .registerSubtype(WidgetEntity.YANAwardsDashboardEntity::class.java, YAN_AWARDS_DASHBOARD)
        .registerSubtype(WidgetEntity.YANEUQualificationDashboardWidgetEntity::class.java, YAN_EUROPA_QUALIFICATION_DASHBOARD)
        .registerSubtype(WidgetEntity.YANEUAwardsDashboardWidgetEntity::class.java, YAN_EUROPA_AWARDS_DASHBOARD)
        .registerSubtype(
            WidgetEntity.YANEUStartAwardsDashboardWidgetEntity::class.java,
            YAN_EUROPA_START_AWARDS_DASHBOARD
        )
        .registerSubtype(WidgetEntity.YANEUMyTeamDashboardWidgetEntity::class.java, YAN_EUROPA_MY_TEAM_DASHBOARD)
        .registerSubtype(WidgetEntity.YANPEDistributionDashboardWidgetEntity::class.java, YAN_PERU_DISTRIBUTION_DASHBOARD)
        .registerSubtype(WidgetEntity.YANPEDebtCreditDashboardWidgetEntity::class.java, YAN_PERU_DEPT_AND_CREDIT_DASHBOARD)
        .registerSubtype(
            WidgetEntity.YANCODistributionDashboardWidgetEntity::class.java,
            YAN_COLOMBIA_DISTRIBUTION_DASHBOARD
        )
        .registerSubtype(
            WidgetEntity.YANCODebtCreditDashboardWidgetEntity::class.java,
            YAN_COLOMBIA_DEPT_AND_CREDIT_DASHBOARD
        )
        .registerSubtype(WidgetEntity.YANBODistributionDashboardWidgetEntity::class.java, YAN_BOLIVIA_DISTRIBUTION_DASHBOARD)
        .registerSubtype(WidgetEntity.YANECDistributionDashboardWidgetEntity::class.java, YAN_ECUADOR_DISTRIBUTION_DASHBOARD)
        .registerSubtype(WidgetEntity.YANECDebtCreditDashboardWidgetEntity::class.java, YAN_ECUADOR_DEPT_AND_CREDIT_DASHBOARD)
        .registerSubtype(WidgetEntity.YANBODebtCreditDashboardWidgetEntity::class.java, YAN_BOLIVIA_DEPT_AND_CREDIT_DASHBOARD)
        .registerSubtype(WidgetEntity.YANITStartAwardsDashboardWidgetEntity::class.java, YAN_ITALY_START_AWARDS_DASHBOARD)
        .registerSubtype(WidgetEntity.YANITAwardsDashboardWidgetEntity::class.java, YAN_ITALY_AWARDS_DASHBOARD)
        .registerSubtype(WidgetEntity.YANITQualificationDashboardWidgetEntity::class.java, YAN_ITALY_QUALIFICATION_DASHBOARD)
        .registerSubtype(WidgetEntity.YANITMyTeamDashboardWidgetEntity::class.java, YAN_ITALY_MY_TEAM_DASHBOARD)
        .registerSubtype(WidgetEntity.RubyCommissionStatementsWidgetEntity::class.java, RUBY_WIDGET_COMMISSION_STATEMENTS)
        .registerSubtype(WidgetEntity.UserInfoWidgetEntity::class.java, WIDGET_TYPE_USER_INFO)
        .registerSubtype(WidgetEntity.CategoryBreakdownWidgetEntity::class.java, MELALEUCA_WIDGET_CATEGORY_BREAKDOWN)
        .registerSubtype(WidgetEntity.DashboardWidgetEntity::class.java, WIDGET_TYPE_DASHBOARD)
        .registerSubtype(WidgetEntity.CommunitiesWidgetEntity::class.java, WIDGET_TYPE_COMMUNITIES)
        .registerSubtype(WidgetEntity.FeedsWidgetEntity::class.java, WIDGET_TYPE_USER)
        .registerSubtype(WidgetEntity.OrderHistoryWidgetEntity::class.java, MELALEUCA_WIDGET_ORDER_HISTORY)
        .registerSubtype(WidgetEntity.TodoWidgetEntity::class.java, WIDGET_TYPE_TODO)
}
