/*
 * Holds the payload for each kind of notification-center item as one subclass of a sealed type,
 * with UnknownNotificationData as a payload-free fallback. Every property has a default (null or
 * 0), so any variant can be built with no arguments.
 */
package com.evrinex.core.ncenter.model

import com.evrinex.core.badge.model.BadgeItem

/**
 * Because the class is sealed, a `when` over it can be exhaustive, and adding a subclass forces
 * every such `when` to handle it.
 */
sealed class NCenterItemData {

    /**
     * The only variant with free-form strings plus a link, icon and author. All of them may be
     * null.
     */
    data class CustomNotificationItemData(
        val title: String? = null,
        val message: String? = null,
        val text: String? = null,
        val targetLink: String? = null,
        val icon: String? = null,
        val user: NCenterAuthor? = null,
    ) : NCenterItemData()


    /**
     * The Int points fields here and below default to 0, so an absent value reads as zero points,
     * not null.
     */
    data class TaskAvailableItemData(
        val task: NCenterTitle? = null,
        val baselinePoints: Int = 0,
    ) : NCenterItemData()


    data class TaskCompletedItemData(
        val task: NCenterTitle? = null,
        val pointsReceived: Int = 0,
    ) : NCenterItemData()

    data class TaskReportApprovedItemData(
        val task: NCenterTitle? = null,
        val unitConfig: NCenterTitle? = null,
        val pointsReceived: Int = 0,
    ) : NCenterItemData()

    /**
     * Same shape as the approved variant except that the points field counts withheld points.
     */
    data class TaskReportRejectedItemData(
        val task: NCenterTitle? = null,
        val unitConfig: NCenterTitle? = null,
        val pointsWithheld: Int = 0,
    ) : NCenterItemData()

    data class BadgeNotificationItemData(
        val greeting: String? = null,
        val badge: BadgeItem? = null,
    ) : NCenterItemData()


    data class LevelNotificationItemData(
        val level: NCenterLevel? = null,
    ) : NCenterItemData()

    data class PostCommentNotificationItemData(
        val post: NCenterTitle? = null,
        val comment: NCenterMessage? = null,
        val level: NCenterLevel? = null,
    ) : NCenterItemData()

    data class CommentReplyNotificationItemData(
        val subject: NCenterTitle? = null,
    ) : NCenterItemData()

    data class CommunityRejectedNotificationItemData(
        val community: NCenterTitle? = null,
    ) : NCenterItemData()

    data class CommunityAcceptedNotificationItemData(
        val community: NCenterTitle? = null,
    ) : NCenterItemData()

    data class MessageNotificationItemData(
        val message: NCenterMessage? = null,
        val level: NCenterLevel? = null,
    ) : NCenterItemData()

    data class NewPostNotificationItemData(
        val post: NCenterTitle? = null,
    ) : NCenterItemData()

    data class FlaggedContentNotificationItemData(
        val submitter: NCenterAuthor? = null,
        val level: NCenterLevel? = null,
    ) : NCenterItemData()

    /**
     * The points field holds points that are still pending, not ones already received.
     */
    data class TaskInReviewNotificationItemData(
        val task: NCenterTitle? = null,
        val unitConfig: NCenterTitle? = null,
        val pointsPending: Int = 0,
    ) : NCenterItemData()

    data class ActivityDigestNotificationItemData(
        val title: String? = null,
        val level: NCenterLevel? = null,
    ) : NCenterItemData()

    /**
     * Same fields as ActivityDigestNotificationItemData. Data-class equality also compares the
     * class, so the two never compare equal.
     */
    data class ManagementDigestNotificationItemData(
        val title: String? = null,
        val level: NCenterLevel? = null,
    ) : NCenterItemData()

    /**
     * A single shared instance with no data, so every unknown item compares equal.
     */
    object UnknownNotificationData : NCenterItemData()

}
