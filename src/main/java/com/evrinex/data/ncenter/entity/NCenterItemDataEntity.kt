/*
 * Defines a closed set of notification payload variants and converts any of them into the matching
 * NCenterItemData model. Each variant holds nullable nested entities, strings and integer point
 * counts. Every field has a default, so a variant built with no arguments carries nulls and zeros.
 * toModel picks the branch by runtime variant and converts each nested entity through its own
 * toModel. A null nested entity stays null, and strings and integers are copied as they are.
 */
package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NCenterItemData
import com.evrinex.data.badge.entity.PopupDataBadgeItemEntity

/**
 * Because the class is sealed, all subclasses are declared here, so the when in toModel can cover
 * every case without an else branch. Adding a variant without adding a matching branch fails to
 * compile.
 */
sealed class NCenterItemDataEntity {
    /**
     * baselinePoints defaults to 0, so after conversion a missing value reads the same as an
     * explicit zero.
     */
    data class TaskAvailableItemDataEntity(
        val task: NCenterTitleEntity? = null,
        val baselinePoints: Int = 0,
    ) : NCenterItemDataEntity()

    data class TaskCompletedItemDataEntity(
        val task: NCenterTitleEntity? = null,
        val pointsReceived: Int = 0,
    ) : NCenterItemDataEntity()

    /**
     * The approved and rejected report variants share task and unitConfig but name their point
     * field differently: pointsReceived here, pointsWithheld in the rejected variant. toModel
     * pairs each name with the model field of the same name.
     */
    data class TaskReportApprovedItemDataEntity(
        val task: NCenterTitleEntity? = null,
        val unitConfig: NCenterTitleEntity? = null,
        val pointsReceived: Int = 0,
    ) : NCenterItemDataEntity()

    data class TaskReportRejectedItemDataEntity(
        val task: NCenterTitleEntity? = null,
        val unitConfig: NCenterTitleEntity? = null,
        val pointsWithheld: Int = 0,
    ) : NCenterItemDataEntity()

    /**
     * greeting is copied to the model as a plain string. badge is converted through
     * PopupDataBadgeItemEntity's toModel only when it is non-null.
     */
    data class BadgeNotificationItemDataEntity(
        val greeting: String? = null,
        val badge: PopupDataBadgeItemEntity? = null,
    ) : NCenterItemDataEntity()

    data class LevelNotificationItemDataEntity(
        val level: NCenterLevelEntity? = null,
    ) : NCenterItemDataEntity()

    data class PostCommentNotificationItemDataEntity(
        val post: NCenterTitleEntity? = null,
        val comment: NCenterMessageEntity? = null,
        val level: NCenterLevelEntity? = null,
    ) : NCenterItemDataEntity()

    /**
     * This variant holds only a subject title, which the model receives either converted or as
     * null.
     */
    data class CommentReplyNotificationItemDataEntity(
        val subject: NCenterTitleEntity? = null,
    ) : NCenterItemDataEntity()

    data class CommunityRejectedNotificationItemDataEntity(
        val community: NCenterTitleEntity? = null,
    ) : NCenterItemDataEntity()

    data class CommunityAcceptedNotificationItemDataEntity(
        val community: NCenterTitleEntity? = null,
    ) : NCenterItemDataEntity()

    data class MessageNotificationItemDataEntity(
        val message: NCenterMessageEntity? = null,
        val level: NCenterLevelEntity? = null,
    ) : NCenterItemDataEntity()

    data class NewPostNotificationItemDataEntity(
        val post: NCenterTitleEntity? = null,
    ) : NCenterItemDataEntity()

    /**
     * Unlike the variants built on title entities, this one carries an author entity as submitter
     * next to its level.
     */
    data class FlaggedContentNotificationItemDataEntity(
        val submitter: NCenterAuthorEntity? = null,
        val level: NCenterLevelEntity? = null,
    ) : NCenterItemDataEntity()

    /**
     * Has the same task and unitConfig shape as the report variants, with pointsPending as its
     * integer field, defaulting to 0.
     */
    data class TaskInReviewNotificationItemDataEntity(
        val task: NCenterTitleEntity? = null,
        val unitConfig: NCenterTitleEntity? = null,
        val pointsPending: Int = 0,
    ) : NCenterItemDataEntity()

    /**
     * The activity and management digest variants have identical fields. Only the model variant
     * that toModel builds tells them apart, so the entity's type is what carries the distinction.
     */
    data class ActivityDigestNotificationItemDataEntity(
        val title: String? = null,
        val level: NCenterLevelEntity? = null,
    ) : NCenterItemDataEntity()

    data class ManagementDigestNotificationItemDataEntity(
        val title: String? = null,
        val level: NCenterLevelEntity? = null,
    ) : NCenterItemDataEntity()

    /**
     * Every string field, null included, passes unchanged to the model. Only user goes through a
     * nested conversion.
     */
    data class CustomNotificationItemDataEntity(
        val title: String? = null,
        val message: String? = null,
        val text: String? = null,
        val targetLink: String? = null,
        val icon: String? = null,
        val user: NCenterAuthorEntity? = null,
    ) : NCenterItemDataEntity()

    /**
     * Declared as an object, so it has a single instance with no fields to copy. The when branch
     * matches it by type.
     */
    object UnknownNotificationDataEntity : NCenterItemDataEntity()

    /**
     * Each branch builds the model variant of the same name. For example,
     * TaskCompletedItemDataEntity(task = null, pointsReceived = 5) yields
     * TaskCompletedItemData(task = null, pointsReceived = 5), because task?.toModel() stops at
     * null.
     */
    fun toModel(): NCenterItemData = when (this) {
        is TaskAvailableItemDataEntity -> {
            NCenterItemData.TaskAvailableItemData(
                task = task?.toModel(),
                baselinePoints = baselinePoints,
            )
        }

        is TaskCompletedItemDataEntity -> {
            NCenterItemData.TaskCompletedItemData(
                task = task?.toModel(),
                pointsReceived = pointsReceived,
            )
        }

        is TaskReportApprovedItemDataEntity -> {
            NCenterItemData.TaskReportApprovedItemData(
                task = task?.toModel(),
                unitConfig = unitConfig?.toModel(),
                pointsReceived = pointsReceived,
            )
        }

        is TaskReportRejectedItemDataEntity -> {
            NCenterItemData.TaskReportRejectedItemData(
                task = task?.toModel(),
                unitConfig = unitConfig?.toModel(),
                pointsWithheld = pointsWithheld,
            )
        }

        is BadgeNotificationItemDataEntity -> {
            NCenterItemData.BadgeNotificationItemData(
                greeting = greeting,
                badge = badge?.toModel(),
            )
        }

        is LevelNotificationItemDataEntity -> {
            NCenterItemData.LevelNotificationItemData(
                level = level?.toModel(),
            )
        }

        is PostCommentNotificationItemDataEntity -> {
            NCenterItemData.PostCommentNotificationItemData(
                post = post?.toModel(),
                comment = comment?.toModel(),
                level = level?.toModel(),
            )
        }

        is CommentReplyNotificationItemDataEntity -> {
            NCenterItemData.CommentReplyNotificationItemData(
                subject = subject?.toModel(),
            )
        }

        is CommunityRejectedNotificationItemDataEntity -> {
            NCenterItemData.CommunityRejectedNotificationItemData(
                community = community?.toModel(),
            )
        }

        is CommunityAcceptedNotificationItemDataEntity -> {
            NCenterItemData.CommunityAcceptedNotificationItemData(
                community = community?.toModel(),
            )
        }

        is MessageNotificationItemDataEntity -> {
            NCenterItemData.MessageNotificationItemData(
                message = message?.toModel(),
                level = level?.toModel(),
            )
        }

        is NewPostNotificationItemDataEntity -> {
            NCenterItemData.NewPostNotificationItemData(
                post = post?.toModel(),
            )
        }

        is FlaggedContentNotificationItemDataEntity -> {
            NCenterItemData.FlaggedContentNotificationItemData(
                submitter = submitter?.toModel(),
                level = level?.toModel(),
            )
        }

        is TaskInReviewNotificationItemDataEntity -> {
            NCenterItemData.TaskInReviewNotificationItemData(
                task = task?.toModel(),
                unitConfig = unitConfig?.toModel(),
                pointsPending = pointsPending,
            )
        }

        is ActivityDigestNotificationItemDataEntity -> {
            NCenterItemData.ActivityDigestNotificationItemData(
                title = title,
                level = level?.toModel(),
            )
        }

        is ManagementDigestNotificationItemDataEntity -> {
            NCenterItemData.ManagementDigestNotificationItemData(
                title = title,
                level = level?.toModel(),
            )
        }

        is CustomNotificationItemDataEntity -> {
            NCenterItemData.CustomNotificationItemData(
                title = title,
                message = message,
                text = text,
                targetLink = targetLink,
                icon = icon,
                user = user?.toModel(),
            )
        }

        is UnknownNotificationDataEntity -> {
            // Returns the model's singleton directly instead of building a new object, since
            // neither side carries data.
            NCenterItemData.UnknownNotificationData
        }
    }
}
