/*
 * Maps each string carried in a notification's JSON "type" field to its own subclass of
 * NCenterItemEntity, so that Gson can decode a mixed list of notifications. The top-level
 * constants hold those labels, and createNotificationsTypeAdapter pairs each label with a subclass
 * in a RuntimeTypeAdapterFactory. The returned factory does nothing until it is registered on a
 * GsonBuilder. After that, whenever an NCenterItemEntity is read, Gson looks at the "type" value,
 * picks the matching subclass and reads the rest of the object into it. Writing runs the other
 * way: the label of the object's registered class is added as "type".
 */
package com.evrinex.data.ncenter.adapter

import com.google.gson.TypeAdapterFactory
import com.evrinex.data.ncenter.entity.NCenterItemEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

/**
 * Each value below is compared with the JSON "type" string by exact, case-sensitive equality, so
 * "ext.badge.new" selects the badge subclass, while "Ext.Badge.New" or a value with a trailing
 * space matches nothing. Changing a value changes which incoming label is accepted, so JSON that
 * still carries the old label stops decoding. Values must stay distinct, because registering one
 * label twice makes registerSubtype throw IllegalArgumentException while the factory is being
 * built.
 */
const val BADGE_UNLOCKED = "ext.badge.new"
/**
 * Registered below to LevelNotificationEntity, the subclass used in the worked example on the
 * factory's return line.
 */
const val LEVEL_ACHIEVED = "ext.level.achieved"
const val NEW_TASK_AVAILABLE = "ext.task.available"
/**
 * The name and the value differ: the label is "ext.task.completed". Only the value takes part in
 * decoding, so renaming the constant is harmless, but editing the string is not.
 */
const val TASK_SUCCESSFUL = "ext.task.completed"
const val TASK_REPORT_APPROVED = "ext.task.unit_result.approved"
/**
 * Named withheld, but the label it matches ends in "rejected", and it is registered to
 * TaskReportRejectedNotificationEntity.
 */
const val TASK_REPORT_WITHHELD = "ext.task.unit_result.rejected"
/**
 * This value is a prefix of the next one. That is harmless because lookup compares whole strings:
 * "ext.task.unit_result.in_review.for_user" never selects the admin-review subclass, and the two
 * labels go to different classes.
 */
const val TASK_REPORT_IN_REVIEW_FOR_ADMIN = "ext.task.unit_result.in_review"
const val TASK_REPORT_IN_REVIEW_FOR_USER = "ext.task.unit_result.in_review.for_user"
/**
 * Matches "ext.comment.reply"; the two labels after it both concern posts but go to separate
 * subclasses, one for a new post and one for a new comment on a post.
 */
const val NEW_COMMENT_REPLY = "ext.comment.reply"
/**
 * Named discussion, but the label is "ext.post.new", and it is registered to
 * NewPostNotificationEntity.
 */
const val NEW_DISCUSSION = "ext.post.new"
const val NEW_POST_COMMENT = "ext.post_comment.new"
const val NEW_MESSAGE = "ext.message.new"
/**
 * This label and the next share the "ext.digest." start but differ after it, so each selects its
 * own digest subclass.
 */
const val ACTIVITY_DIGEST = "ext.digest.activity"
const val MANAGER_DIGEST = "ext.digest.management"
const val FLAGGED_CONTENT = "ext.flag.new"
/**
 * Named declined, but the label it matches ends in "rejected".
 */
const val COMMUNITY_MEMBERSHIP_DECLINED = "core.community.membership_request.rejected"
const val COMMUNITY_MEMBERSHIP_ACCEPTED = "core.community.membership_request.accepted"
/**
 * Registered below to CustomNotificationEntity. Later labels that also end in custom are
 * registered to classes of their own, so none of them falls back to this one.
 */
const val CUSTOM_NOTIFICATION = "core.notification.custom"
/**
 * From here on the labels use their own prefixes instead of ext or core, and each prefix must be
 * kept exactly as written. Every constant gets a separate subclass, even when two labels end in
 * the same word, such as loyalty or informative.
 */
const val YANBAL_PRODUCTIVITY = "yan.productivity"
const val YANBAL_FOLLOW_UP = "yan.follow_up"
/**
 * Unlike most other groups below, the labels in this group put "notification." between the prefix
 * and the final word, and that middle part must be present in the JSON for a match.
 */
const val YAN_EU_RECOGNITION = "yan_eu.notification.recognition"
const val YAN_EU_LOYALTY = "yan_eu.notification.loyalty"
const val YAN_EU_INFORMATIVE = "yan_eu.notification.informative"
const val YAN_EU_TRANSACTIONAL = "yan_eu.notification.transactional"
const val YAN_EU_MANAGEMENT = "yan_eu.notification.management"
const val YAN_PERU_LOYALTY = "yan_peru.loyalty"
const val YAN_PERU_INFORMATIVE = "yan_peru.informative"
const val YAN_PERU_MANAGEMENT = "yan_peru.management"
const val YAN_PERU_TRANSACTIONAL = "yan_peru.transactional"
const val YAN_COLOMBIA_RECOGNITION = "yan_colombia.recognition"
const val YAN_COLOMBIA_LOYALTY = "yan_colombia.loyalty"
const val YAN_COLOMBIA_INFORMATIVE = "yan_colombia.informative"
const val YAN_COLOMBIA_MANAGEMENT = "yan_colombia.management"
const val YAN_COLOMBIA_TRANSACTIONAL = "yan_colombia.transactional"
/**
 * This group and the three groups that follow it each declare three labels, loyalty, informative
 * and management, and each label is registered below to its own subclass.
 */
const val YAN_BOLIVIA_LOYALTY = "yan_bolivia.loyalty"
const val YAN_BOLIVIA_INFORMATIVE = "yan_bolivia.informative"
const val YAN_BOLIVIA_MANAGEMENT = "yan_bolivia.management"
const val YAN_MEXICO_LOYALTY = "yan_mexico.loyalty"
const val YAN_MEXICO_INFORMATIVE = "yan_mexico.informative"
const val YAN_MEXICO_MANAGEMENT = "yan_mexico.management"
const val YAN_GUATEMALA_LOYALTY = "yan_guatemala.loyalty"
const val YAN_GUATEMALA_INFORMATIVE = "yan_guatemala.informative"
const val YAN_GUATEMALA_MANAGEMENT = "yan_guatemala.management"
const val YAN_ECUADOR_LOYALTY = "yan_ecuador.loyalty"
const val YAN_ECUADOR_INFORMATIVE = "yan_ecuador.informative"
const val YAN_ECUADOR_MANAGEMENT = "yan_ecuador.management"
const val YAN_IT_RECOGNITION = "yan_italy.recognition"
const val YAN_IT_LOYALTY = "yan_italy.loyalty"
const val YAN_IT_INFORMATIVE = "yan_italy.informative"
const val YAN_IT_MANAGEMENT = "yan_italy.management"
const val YAN_IT_TRANSACTIONAL = "yan_italy.transactional"
/**
 * Each label in this group uses the same prefix followed by an underscore-separated phrase, and
 * each one maps to a distinct subclass below.
 */
const val AVCN_LEADER_STATUS_ACHIEVED = "avcn.leader_status_achieved"
const val AVCN_NEW_TEAM_MEMBER_FIRST_ORDER = "avcn.new_team_member_first_order"
const val AVCN_NEW_TEAM_MEMBER_JOINED = "avcn.new_team_member_joined"
const val AVCN_NEW_LEADER_TIER_ACHIEVED = "avcn.new_leader_tier_achieved"
const val AVCN_NEW_REPRESENTATIVE_TIER_ACHIEVED = "avcn.new_representative_tier_achieved"
const val AVCN_GO_FOR_GOLD_ACHIEVED = "avcn.go_for_gold_achieved"
const val AVCN_FIRST_YEAR_ANNIVERSARY_WITH_AVON = "avcn.first_year_anniversary_with_avon"
const val AVCN_HAPPY_BIRTHDAY = "avcn.happy_birthday"
/**
 * The nine labels in this group are registered below in the same order as they are declared, each
 * to one subclass.
 */
const val RR_NEW_RECRUIT = "rr.new_recruit"
const val RR_NEW_LEVEL = "rr.new_level"
const val RR_ONBOARDING = "rr.onboarding"
const val RR_MENTORING = "rr.mentoring"
const val RR_GOAL_SETTING = "rr.goal_setting"
const val RR_SALES_GOAL = "rr.sales_goal"
const val RR_BOOSTER_KIT = "rr.booster_kit"
const val RR_REMAIN_ACTIVE = "rr.remain_active"
const val RR_STEP_INTO_SUCCESS = "rr.step_into_success"
/**
 * The label "yan.hybris.custom" starts with the same "yan." as the two labels near the start of
 * the prefixed groups, but it is a separate exact string with its own subclass.
 */
const val YANBAL_HYBRIS_CUSTOM = "yan.hybris.custom"
const val AMSOIL_CUSTOM = "amsl.custom"
/**
 * The six labels in this group are registered below in a different order from their declaration.
 * Order does not affect lookup, which goes by label.
 */
const val YL_NEWS_AND_PRESS_UPDATES = "yl.news_and_press_updates"
const val YL_PROMOTION_UPDATES = "yl.promotion_updates"
const val YL_BUSINESS_UPDATES = "yl.business_updates"
const val YL_EVENT_UPDATES = "yl.event_updates"
const val YL_PRODUCT_UPDATES = "yl.product_updates"
/**
 * This is the last label. Adding another one needs both a constant and a matching registerSubtype
 * call; otherwise Gson has no class to choose for that label.
 */
const val YL_TECHNICAL_AND_DIGITAL_UPDATES = "yl.technical_and_digital_updates"

/**
 * Factory method to create Notification adapter.
 *
 * Strategy:
 *
 * Create adapter to decode subtypes based on type value from json.
 *
 * @see [NCenterItemEntity.BadgeNotificationEntity]
 * @see [NCenterItemEntity.LevelNotificationEntity]
 */
fun createNotificationsTypeAdapter(): TypeAdapterFactory {
    // The chain builds one factory keyed on the JSON field "type" and returns it; each call makes
    // a new instance. For example, given {"type":"ext.level.achieved", ...}, the factory takes the
    // label, finds LevelNotificationEntity and reads the remaining members into it. The "type"
    // member is removed first, so a subclass field serialized as "type" stays unfilled. A missing
    // field or an unregistered label throws JsonParseException, which also ends the enclosing
    // read, such as a whole list. The factory only serves requests for NCenterItemEntity itself,
    // not for a subclass requested directly.
    return RuntimeTypeAdapterFactory
        .of(NCenterItemEntity::class.java, "type")
        .registerSubtype(NCenterItemEntity.BadgeNotificationEntity::class.java, BADGE_UNLOCKED)
        .registerSubtype(NCenterItemEntity.LevelNotificationEntity::class.java, LEVEL_ACHIEVED)
        .registerSubtype(
            NCenterItemEntity.TaskAvailableNotificationEntity::class.java,
            NEW_TASK_AVAILABLE
        )
        .registerSubtype(
            NCenterItemEntity.TaskCompletedNotificationEntity::class.java,
            TASK_SUCCESSFUL
        )
        .registerSubtype(
            NCenterItemEntity.TaskReportApprovedNotificationEntity::class.java,
            TASK_REPORT_APPROVED
        )
        .registerSubtype(
            NCenterItemEntity.TaskReportRejectedNotificationEntity::class.java,
            TASK_REPORT_WITHHELD
        )
        .registerSubtype(
            NCenterItemEntity.TaskInAdminReviewNotificationEntity::class.java,
            TASK_REPORT_IN_REVIEW_FOR_ADMIN
        )
        .registerSubtype(
            NCenterItemEntity.TaskInUserReviewNotificationEntity::class.java,
            TASK_REPORT_IN_REVIEW_FOR_USER
        )
        .registerSubtype(
            NCenterItemEntity.CommentReplyNotificationEntity::class.java,
            NEW_COMMENT_REPLY
        )
        .registerSubtype(
            NCenterItemEntity.NewPostNotificationEntity::class.java,
            NEW_DISCUSSION
        )
        .registerSubtype(
            NCenterItemEntity.NewPostCommentNotificationEntity::class.java,
            NEW_POST_COMMENT
        )
        .registerSubtype(
            NCenterItemEntity.MessageNotificationEntity::class.java,
            NEW_MESSAGE
        )
        .registerSubtype(
            NCenterItemEntity.ActivityDigestNotificationEntity::class.java,
            ACTIVITY_DIGEST
        )
        .registerSubtype(
            NCenterItemEntity.ManagementDigestNotificationEntity::class.java,
            MANAGER_DIGEST
        )
        .registerSubtype(
            NCenterItemEntity.FlaggedContentNotificationEntity::class.java,
            FLAGGED_CONTENT
        )
        .registerSubtype(
            NCenterItemEntity.CommunityRejectedNotificationEntity::class.java,
            COMMUNITY_MEMBERSHIP_DECLINED
        )
        .registerSubtype(
            NCenterItemEntity.CommunityAcceptedNotificationEntity::class.java,
            COMMUNITY_MEMBERSHIP_ACCEPTED
        )
        .registerSubtype(
            NCenterItemEntity.CustomNotificationEntity::class.java,
            CUSTOM_NOTIFICATION
        )
        .registerSubtype(
            NCenterItemEntity.YanProductivityNotificationEntity::class.java,
            YANBAL_PRODUCTIVITY
        )
        .registerSubtype(
            NCenterItemEntity.YanFollowUpNotificationEntity::class.java,
            YANBAL_FOLLOW_UP
        )
        .registerSubtype(
            NCenterItemEntity.YanEURecognitionNotificationEntity::class.java,
            YAN_EU_RECOGNITION
        )
        .registerSubtype(
            NCenterItemEntity.YanEULoyaltyNotificationEntity::class.java,
            YAN_EU_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanEUInformativeNotificationEntity::class.java,
            YAN_EU_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanEUManagementNotificationEntity::class.java,
            YAN_EU_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanEUTransactionalNotificationEntity::class.java,
            YAN_EU_TRANSACTIONAL
        )
        .registerSubtype(
            NCenterItemEntity.YanPELoyaltyNotificationEntity::class.java,
            YAN_PERU_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanPEInformativeNotificationEntity::class.java,
            YAN_PERU_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanPEManagementNotificationEntity::class.java,
            YAN_PERU_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanPETransactionalNotificationEntity::class.java,
            YAN_PERU_TRANSACTIONAL
        )
        .registerSubtype(
            NCenterItemEntity.YanCORecognitionNotificationEntity::class.java,
            YAN_COLOMBIA_RECOGNITION
        )
        .registerSubtype(
            NCenterItemEntity.YanCOLoyaltyNotificationEntity::class.java,
            YAN_COLOMBIA_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanCOInformativeNotificationEntity::class.java,
            YAN_COLOMBIA_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanCOManagementNotificationEntity::class.java,
            YAN_COLOMBIA_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanCOTransactionalNotificationEntity::class.java,
            YAN_COLOMBIA_TRANSACTIONAL
        )
        .registerSubtype(
            NCenterItemEntity.YanBOLoyaltyNotificationEntity::class.java,
            YAN_BOLIVIA_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanBOInformativeNotificationEntity::class.java,
            YAN_BOLIVIA_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanBOManagementNotificationEntity::class.java,
            YAN_BOLIVIA_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanMXLoyaltyNotificationEntity::class.java,
            YAN_MEXICO_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanMXInformativeNotificationEntity::class.java,
            YAN_MEXICO_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanMXManagementNotificationEntity::class.java,
            YAN_MEXICO_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanGTLoyaltyNotificationEntity::class.java,
            YAN_GUATEMALA_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanGTInformativeNotificationEntity::class.java,
            YAN_GUATEMALA_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanGTManagementNotificationEntity::class.java,
            YAN_GUATEMALA_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanECLoyaltyNotificationEntity::class.java,
            YAN_ECUADOR_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanECInformativeNotificationEntity::class.java,
            YAN_ECUADOR_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanECManagementNotificationEntity::class.java,
            YAN_ECUADOR_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanITRecognitionNotificationEntity::class.java,
            YAN_IT_RECOGNITION
        )
        .registerSubtype(
            NCenterItemEntity.YanITLoyaltyNotificationEntity::class.java,
            YAN_IT_LOYALTY
        )
        .registerSubtype(
            NCenterItemEntity.YanITInformativeNotificationEntity::class.java,
            YAN_IT_INFORMATIVE
        )
        .registerSubtype(
            NCenterItemEntity.YanITManagementNotificationEntity::class.java,
            YAN_IT_MANAGEMENT
        )
        .registerSubtype(
            NCenterItemEntity.YanITTransactionalNotificationEntity::class.java,
            YAN_IT_TRANSACTIONAL
        )
        .registerSubtype(
            NCenterItemEntity.AVCNLeaderNotificationEntity::class.java,
            AVCN_LEADER_STATUS_ACHIEVED
        )
        .registerSubtype(
            NCenterItemEntity.AVCNNewTeamMemberOrderNotificationEntity::class.java,
            AVCN_NEW_TEAM_MEMBER_FIRST_ORDER
        )
        .registerSubtype(
            NCenterItemEntity.AVCNNewTeamMemberJoinNotificationEntity::class.java,
            AVCN_NEW_TEAM_MEMBER_JOINED
        )
        .registerSubtype(
            NCenterItemEntity.AVCNLeaderTierNotificationEntity::class.java,
            AVCN_NEW_LEADER_TIER_ACHIEVED
        )
        .registerSubtype(
            NCenterItemEntity.AVCNRepTierNotificationEntity::class.java,
            AVCN_NEW_REPRESENTATIVE_TIER_ACHIEVED
        )
        .registerSubtype(
            NCenterItemEntity.AVCNGoForGoldNotificationEntity::class.java,
            AVCN_GO_FOR_GOLD_ACHIEVED
        )
        .registerSubtype(
            NCenterItemEntity.AVCNFirstYearNotificationEntity::class.java,
            AVCN_FIRST_YEAR_ANNIVERSARY_WITH_AVON
        )
        .registerSubtype(
            NCenterItemEntity.AVCNHappyBirthdayNotificationEntity::class.java,
            AVCN_HAPPY_BIRTHDAY
        )
        .registerSubtype(
            NCenterItemEntity.RRNewRecruitNotificationEntity::class.java,
            RR_NEW_RECRUIT
        )
        .registerSubtype(
            NCenterItemEntity.RRNewLevelNotificationEntity::class.java,
            RR_NEW_LEVEL
        )
        .registerSubtype(
            NCenterItemEntity.RROnboardingNotificationEntity::class.java,
            RR_ONBOARDING
        )
        .registerSubtype(
            NCenterItemEntity.RRMentoringNotificationEntity::class.java,
            RR_MENTORING
        )
        .registerSubtype(
            NCenterItemEntity.RRGoalSettingsNotificationEntity::class.java,
            RR_GOAL_SETTING
        )
        .registerSubtype(
            NCenterItemEntity.RRSalesGoalNotificationEntity::class.java,
            RR_SALES_GOAL
        )
        .registerSubtype(
            NCenterItemEntity.RRBoosterKitNotificationEntity::class.java,
            RR_BOOSTER_KIT
        )
        .registerSubtype(
            NCenterItemEntity.RRRemainActiveNotificationEntity::class.java,
            RR_REMAIN_ACTIVE
        )
        .registerSubtype(
            NCenterItemEntity.RRStepIntoSuccessNotificationEntity::class.java,
            RR_STEP_INTO_SUCCESS
        )
        .registerSubtype(
            NCenterItemEntity.YanHybrisCustomNotificationEntity::class.java,
            YANBAL_HYBRIS_CUSTOM
        )
        .registerSubtype(
            NCenterItemEntity.AmsoilCustomNotificationEntity::class.java,
            AMSOIL_CUSTOM
        )
        .registerSubtype(
            NCenterItemEntity.YLBusinessUpdatesNotificationEntity::class.java,
            YL_BUSINESS_UPDATES
        )
        .registerSubtype(
            NCenterItemEntity.YLEventUpdatesNotificationEntity::class.java,
            YL_EVENT_UPDATES
        )
        .registerSubtype(
            NCenterItemEntity.YLNewAndPressUpdatesNotificationEntity::class.java,
            YL_NEWS_AND_PRESS_UPDATES
        )
        .registerSubtype(
            NCenterItemEntity.YLProductUpdatesNotificationEntity::class.java,
            YL_PRODUCT_UPDATES
        )
        .registerSubtype(
            NCenterItemEntity.YLPromotionUpdatesNotificationEntity::class.java,
            YL_PROMOTION_UPDATES
        )
        .registerSubtype(
            NCenterItemEntity.YLTechnicalAndDigitalUpdatesNotificationEntity::class.java,
            YL_TECHNICAL_AND_DIGITAL_UPDATES
        )
}
