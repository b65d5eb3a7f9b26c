package com.evrinex.data.ncenter.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemData

/**
 * Base of every notification-center entity. It holds the fields common to all notifications. Each
 * subclass adds only a data payload, read from the in_app_data key, whose type depends on the
 * subclass. toModel turns any subclass into the matching NCenterItem.
 */
sealed class NCenterItemEntity {

    /**
     * Numeric id of the notification, copied into every model as id.
     */
    var id: Long = 0

    /**
     * Kept on the entity only. No branch of toModel copies type into the model.
     */
    var type: String = ""

    @SerializedName("user")
    var userHydraId: String = ""

    var read_at: String? = null

    /**
     * Same naming rule as read_at: the field name is the JSON key. The value is copied as
     * createdAt without parsing, so any format check happens elsewhere.
     */
    var created_at: String = ""

    /**
     * Nullable. It is copied into targetLink in every branch without a check.
     */
    var targetLink: String? = null

    /**
     * Nullable. It is copied into notificationLink in every branch. Inside the branches the
     * unqualified notificationLink and this.notificationLink refer to this same property.
     */
    var notificationLink: String? = null

    /**
     * Nullable image, passed through unchanged to the model.
     */
    var image: String? = null

    // Maps each entity subtype to its matching NCenterItem model.
    fun toModel(): NCenterItem {
        // The when is an expression over a sealed class, so it must be exhaustive: adding a
        // subclass without a branch here fails to compile. Each branch needs its own smart cast
        // because data is declared on each subclass, not on the base class. That is why the same
        // copy of the shared fields repeats in every branch.
        return when (this) {
            is BadgeNotificationEntity -> NCenterItem.BadgeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.BadgeNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = this.notificationLink,
            )
            is LevelNotificationEntity -> NCenterItem.LevelNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.LevelNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskAvailableNotificationEntity -> NCenterItem.TaskAvailableNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.TaskAvailableItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskCompletedNotificationEntity -> NCenterItem.TaskCompletedNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.TaskCompletedItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskReportApprovedNotificationEntity -> NCenterItem.TaskReportApprovedNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.TaskReportApprovedItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskReportRejectedNotificationEntity -> NCenterItem.TaskReportRejectedNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.TaskReportRejectedItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskInAdminReviewNotificationEntity -> NCenterItem.TaskInReviewNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.TaskInReviewNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskInUserReviewNotificationEntity -> NCenterItem.TaskInReviewNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.TaskInReviewNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CommentReplyNotificationEntity -> NCenterItem.CommentReplyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CommentReplyNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is NewPostNotificationEntity -> NCenterItem.NewPostNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.NewPostNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is NewPostCommentNotificationEntity -> NCenterItem.NewPostCommentNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.PostCommentNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is MessageNotificationEntity -> NCenterItem.MessageNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.MessageNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is ActivityDigestNotificationEntity -> NCenterItem.ActivityDigestNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.ActivityDigestNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is ManagementDigestNotificationEntity -> NCenterItem.ManagementDigestNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.ManagementDigestNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is FlaggedContentNotificationEntity -> NCenterItem.FlaggedContentNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.FlaggedContentNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CommunityRejectedNotificationEntity -> NCenterItem.CommunityRejectedNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CommunityRejectedNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CommunityAcceptedNotificationEntity -> NCenterItem.CommunityAcceptedNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CommunityAcceptedNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CustomNotificationEntity -> NCenterItem.CustomNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanProductivityNotificationEntity -> NCenterItem.YanProductivityNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanFollowUpNotificationEntity -> NCenterItem.YanFollowUpNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEURecognitionNotificationEntity -> NCenterItem.YanEURecognitionNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEULoyaltyNotificationEntity -> NCenterItem.YanEULoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEUInformativeNotificationEntity -> NCenterItem.YanEUInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEUManagementNotificationEntity -> NCenterItem.YanEUManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEUTransactionalNotificationEntity -> NCenterItem.YanEUTransactionalNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPELoyaltyNotificationEntity -> NCenterItem.YanPELoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPEInformativeNotificationEntity -> NCenterItem.YanPEInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPEManagementNotificationEntity -> NCenterItem.YanPEManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPETransactionalNotificationEntity -> NCenterItem.YanPETransactionalNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCORecognitionNotificationEntity -> NCenterItem.YanCORecognitionNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOLoyaltyNotificationEntity -> NCenterItem.YanCOLoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOInformativeNotificationEntity -> NCenterItem.YanCOInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOManagementNotificationEntity -> NCenterItem.YanCOManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOTransactionalNotificationEntity -> NCenterItem.YanCOTransactionalNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanBOLoyaltyNotificationEntity -> NCenterItem.YanBOLoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanBOInformativeNotificationEntity -> NCenterItem.YanBOInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanBOManagementNotificationEntity -> NCenterItem.YanBOManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanMXLoyaltyNotificationEntity -> NCenterItem.YanMXLoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanMXInformativeNotificationEntity -> NCenterItem.YanMXInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanMXManagementNotificationEntity -> NCenterItem.YanMXManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanGTLoyaltyNotificationEntity -> NCenterItem.YanGTLoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanGTInformativeNotificationEntity -> NCenterItem.YanGTInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanGTManagementNotificationEntity -> NCenterItem.YanGTManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanECLoyaltyNotificationEntity -> NCenterItem.YanECLoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanECInformativeNotificationEntity -> NCenterItem.YanECInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanECManagementNotificationEntity -> NCenterItem.YanECManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITRecognitionNotificationEntity -> NCenterItem.YanITRecognitionNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITLoyaltyNotificationEntity -> NCenterItem.YanITLoyaltyNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITInformativeNotificationEntity -> NCenterItem.YanITInformativeNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITManagementNotificationEntity -> NCenterItem.YanITManagementNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITTransactionalNotificationEntity -> NCenterItem.YanITTransactionalNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNLeaderNotificationEntity -> NCenterItem.AVCNLeaderNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNNewTeamMemberOrderNotificationEntity -> NCenterItem.AVCNNewTeamMemberOrderNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNNewTeamMemberJoinNotificationEntity -> NCenterItem.AVCNNewTeamMemberJoinNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNLeaderTierNotificationEntity -> NCenterItem.AVCNLeaderTierNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNRepTierNotificationEntity -> NCenterItem.AVCNRepTierNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNGoForGoldNotificationEntity -> NCenterItem.AVCNGoForGoldNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNFirstYearNotificationEntity -> NCenterItem.AVCNFirstYearNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNHappyBirthdayNotificationEntity -> NCenterItem.AVCNHappyBirthdayNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRNewRecruitNotificationEntity -> NCenterItem.RRNewRecruitNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRNewLevelNotificationEntity -> NCenterItem.RRNewLevelNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RROnboardingNotificationEntity -> NCenterItem.RROnboardingNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRMentoringNotificationEntity -> NCenterItem.RRMentoringNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRGoalSettingsNotificationEntity -> NCenterItem.RRGoalSettingsNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRSalesGoalNotificationEntity -> NCenterItem.RRSalesGoalNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRBoosterKitNotificationEntity -> NCenterItem.RRBoosterKitNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRRemainActiveNotificationEntity -> NCenterItem.RRRemainActiveNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRStepIntoSuccessNotificationEntity -> NCenterItem.RRStepIntoSuccess(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanHybrisCustomNotificationEntity -> NCenterItem.YanHybrisCustomNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AmsoilCustomNotificationEntity -> NCenterItem.AmsoilCustomNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLPromotionUpdatesNotificationEntity -> NCenterItem.YLPromotionUpdatesNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLBusinessUpdatesNotificationEntity -> NCenterItem.YLBusinessUpdatesNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLEventUpdatesNotificationEntity -> NCenterItem.YLEventUpdatesNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLNewAndPressUpdatesNotificationEntity -> NCenterItem.YLNewAndPressUpdatesNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLProductUpdatesNotificationEntity -> NCenterItem.YLProductUpdatesNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLTechnicalAndDigitalUpdatesNotificationEntity -> NCenterItem.YLTechnicalAndDigitalUpdatesNotification(
                id = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
        }
    }

    /**
     * Payload of a badge notification. Every field is non-null, so the model constructor receives
     * no nulls from this class.
     */
    data class BadgeNotificationDataEntity(
        val taskId: Long,
        val title: String,
        val description: String,
        val icon: String,
        val badgeTotal: Long
    ) {
        /**
         * badgeTotal is passed as badges. The model uses a different name for the same number.
         */
        fun toModel(): NCenterItemData.BadgeNotificationItemData {
            return NCenterItemData.BadgeNotificationItemData(
                taskId = this.taskId,
                title = this.title,
                description = this.description,
                icon = this.icon,
                badges = this.badgeTotal
            )
        }
    }

    /**
     * Payload of a level notification. levelImage is the only nullable field, and a null value
     * stays null in the model.
     */
    data class LevelNotificationDataEntity(
        val role: String,
        val newLevelName: String,
        val levelId: Long,
        val levelImage: String?
    ) {
        /**
         * Straight field-by-field copy with the same names on both sides.
         */
        fun toModel(): NCenterItemData.LevelNotificationItemData {
            return NCenterItemData.LevelNotificationItemData(
                role = this.role,
                newLevelName = this.newLevelName,
                levelId = this.levelId,
                levelImage = this.levelImage
            )
        }
    }

    /**
     * Payload of a task-completed notification, copied one to one into TaskCompletedItemData.
     */
    data class TaskCompletedItemDataEntity(
        val catalogName: String,
        val taskId: Long,
        val title: String
    ) {
        /**
         * Plain copy of catalogName, taskId and title.
         */
        fun toModel(): NCenterItemData.TaskCompletedItemData {
            return NCenterItemData.TaskCompletedItemData(
                catalogName = this.catalogName,
                taskId = this.taskId,
                title = this.title
            )
        }
    }

    /**
     * Payload of a task-available notification. pointsPossible is nullable, and null is passed on
     * as is. bucket and bucketName are separate strings and both are copied.
     */
    data class TaskAvailableItemDataEntity(
        val catalogName: String,
        val taskId: Long,
        val title: String,
        val pointsPossible: Long?,
        val bucket: String,
        val bucketName: String
    ) {
        /**
         * One-to-one copy. The branch in NCenterItemEntity.toModel casts the result to
         * TaskAvailableItemData, which is the type this method already returns.
         */
        fun toModel(): NCenterItemData.TaskAvailableItemData {
            return NCenterItemData.TaskAvailableItemData(
                catalogName = this.catalogName,
                taskId = this.taskId,
                title = this.title,
                pointsPossible = this.pointsPossible,
                bucket = this.bucket,
                bucketName = this.bucketName
            )
        }
    }

    /**
     * Shared payload of the four task-report and review entities. It carries both taskId and
     * taskValidationId, and both are copied.
     */
    data class TaskReportCompletedDataEntity(
        val taskId: Long,
        val taskValidationId: Long,
        val title: String
    ) {
        /**
         * Returns TaskReportCompletedDataItemData. Each of the four callers casts it to its own
         * model type, and as throws ClassCastException at run time if the object is not of that
         * type.
         */
        fun toModel(): NCenterItemData.TaskReportCompletedDataItemData {
            return NCenterItemData.TaskReportCompletedDataItemData(
                taskId = this.taskId,
                taskValidationId = this.taskValidationId,
                title = this.title
            )
        }
    }

    /**
     * Payload of a chat message notification. chatId is numeric, while userId is a String.
     */
    data class MessageNotificationDataEntity(
        val chatId: Long,
        val userId: String,
        val message: String
    ) {
        /**
         * Plain copy of chatId, userId and message.
         */
        fun toModel(): NCenterItemData.MessageNotificationItemData {
            return NCenterItemData.MessageNotificationItemData(
                chatId = this.chatId,
                userId = this.userId,
                message = this.message
            )
        }
    }
    /**
     * The payload type is fixed by the subclass. Gson reads in_app_data into
     * BadgeNotificationDataEntity, so a JSON payload of another shape fills it only partly.
     */
    data class BadgeNotificationEntity(
        @SerializedName("in_app_data")
        val data: BadgeNotificationDataEntity,
    ) : NCenterItemEntity()

    data class LevelNotificationEntity(
        @SerializedName("in_app_data")
        val data: LevelNotificationDataEntity,
    ) : NCenterItemEntity()

    data class TaskAvailableNotificationEntity(
        @SerializedName("in_app_data")
        val data: TaskAvailableItemDataEntity,
    ) : NCenterItemEntity()

    data class TaskCompletedNotificationEntity(
        @SerializedName("in_app_data")
        val data: TaskCompletedItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Approved, rejected, admin-review and user-review entities all share
     * TaskReportCompletedDataEntity as payload. A field added to it shows up in all four, and its
     * toModel result is cast to a different model type in each of the four branches.
     */
    data class TaskReportApprovedNotificationEntity(
        @SerializedName("in_app_data")
        val data: TaskReportCompletedDataEntity,
    ) : NCenterItemEntity()

    data class TaskReportRejectedNotificationEntity(
        @SerializedName("in_app_data")
        val data: TaskReportCompletedDataEntity,
    ) : NCenterItemEntity()

    /**
     * TaskInAdminReviewNotificationEntity and TaskInUserReviewNotificationEntity both map to
     * NCenterItem.TaskInReviewNotification with the same payload type. After toModel the two
     * cannot be told apart, so any logic that needs the difference must run on the entity.
     */
    data class TaskInAdminReviewNotificationEntity(
        @SerializedName("in_app_data")
        val data: TaskReportCompletedDataEntity,
    ) : NCenterItemEntity()

    data class TaskInUserReviewNotificationEntity(
        @SerializedName("in_app_data")
        val data: TaskReportCompletedDataEntity,
    ) : NCenterItemEntity()

    data class MessageNotificationEntity(
        @SerializedName("in_app_data")
        val data: MessageNotificationDataEntity,
    ) : NCenterItemEntity()

    /**
     * The generic custom payload. The Yan, AVCN, RR, Amsoil and YL subclasses below reuse
     * CustomNotificationItemDataEntity. Their branches in toModel all cast to
     * NCenterItemData.CustomNotificationItemData, so a change here reaches every one of them.
     */
    data class CustomNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class ActivityDigestNotificationEntity(
        @SerializedName("in_app_data")
        val data: ActivityDigestNotificationItemDataDataEntity,
    ) : NCenterItemEntity()

    data class ManagementDigestNotificationEntity(
        @SerializedName("in_app_data")
        val data: ManagementDigestNotificationItemDataDataEntity,
    ) : NCenterItemEntity()

    data class FlaggedContentNotificationEntity(
        @SerializedName("in_app_data")
        val data: FlaggedContentNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class CommunityRejectedNotificationEntity(
        @SerializedName("in_app_data")
        val data: CommunityRejectedNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class CommunityAcceptedNotificationEntity(
        @SerializedName("in_app_data")
        val data: CommunityAcceptedNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class CommentReplyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CommentReplyNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class NewPostNotificationEntity(
        @SerializedName("in_app_data")
        val data: NewPostNotificationItemDataDataEntity,
    ) : NCenterItemEntity()

    data class NewPostCommentNotificationEntity(
        @SerializedName("in_app_data")
        val data: PostCommentNotificationItemDataEntity,
    ) : NCenterItemEntity()


    /**
     * From here on, each subclass differs from CustomNotificationEntity only by its class. The
     * class alone selects which NCenterItem variant toModel builds, and the payload shape is
     * identical.
     */
    data class YanProductivityNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanFollowUpNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanEURecognitionNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanEULoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanEUInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanEUManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanEUTransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanPELoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanPEInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanPEManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanPETransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanCORecognitionNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanCOLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanCOInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanCOManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanCOTransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanBOLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanBOInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanBOManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanMXLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanMXInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanMXManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanGTLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanGTInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanGTManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanECLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanECInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanECManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanITRecognitionNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanITLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanITInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanITManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanITTransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNLeaderNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNNewTeamMemberOrderNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNNewTeamMemberJoinNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNLeaderTierNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNRepTierNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNGoForGoldNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNFirstYearNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNHappyBirthdayNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRNewRecruitNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRNewLevelNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RROnboardingNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRMentoringNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRGoalSettingsNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRSalesGoalNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRBoosterKitNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRRemainActiveNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRStepIntoSuccessNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanHybrisCustomNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AmsoilCustomNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YLPromotionUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YLBusinessUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YLEventUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YLNewAndPressUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YLProductUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YLTechnicalAndDigitalUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Shared by many subclasses. link is nullable and is passed through unchanged, so a null link
     * stays null in the model.
     */
    data class CustomNotificationItemDataEntity(
        val translatedTitle: String,
        val translatedText: String,
        val link: String?
    ) {
        // Plain copy of the three fields. The nullable link is kept as is.
        fun toModel(): NCenterItemData.CustomNotificationItemData {
            return NCenterItemData.CustomNotificationItemData(
                translatedTitle = this.translatedTitle,
                translatedText = this.translatedText,
                link = this.link
            )

        }
    }

    /**
     * Same three fields as CustomNotificationItemDataEntity, but link is a non-null String here,
     * so the two types cannot be swapped for each other.
     */
    data class ActivityDigestNotificationItemDataDataEntity(
        val translatedTitle: String,
        val translatedText: String,
        val link: String
    ) {
        /**
         * Copy of title, text and link. link is non-null on both the entity and this path.
         */
        fun toModel(): NCenterItemData.ActivityDigestNotificationItemData {
            return NCenterItemData.ActivityDigestNotificationItemData(
                translatedTitle = this.translatedTitle,
                translatedText = this.translatedText,
                link = this.link
            )
        }
    }

    /**
     * Payload of a management digest. dataTable is converted row by row, so an empty list becomes
     * an empty list. period is converted through its own toModel. All other fields are copied
     * unchanged.
     */
    data class ManagementDigestNotificationItemDataDataEntity(
        val weekOfAppLaunch: String,
        val dataTable: List<ManagementDigestNotificationItemDataDataItem>,
        val translatedTitle: String,
        val translatedText: String,
        val link: String,
        val appName: String,
        val period: ManagementDigestNotificationItemDataDataPeriod
    ) {
        /**
         * The list and the period are converted through their own toModel. The remaining fields
         * are copied by name.
         */
        fun toModel(): NCenterItemData.ManagementDigestNotificationItemData {
            return NCenterItemData.ManagementDigestNotificationItemData(
                weekOfAppLaunch = weekOfAppLaunch,
                dataTable = dataTable.map { it.toModel() },
                translatedTitle = translatedTitle,
                translatedText = translatedText,
                link = link,
                appName = appName,
                period = period.toModel()
            )
        }
    }

    /**
     * One row of the digest table. Each show flag is a non-null Boolean that decides whether the
     * matching figure applies. The figures are strings and may be null. The join date comes as two
     * strings, month and year.
     */
    data class ManagementDigestNotificationItemDataDataItem(
        val enrolledDate: String?,
        val showCommitments: Boolean,
        val totalCommitmentsCompleted: String?,
        val joinDateMM: String,
        val status: String,
        val joinDateYYYY: String,
        val name: String,
        val activatedDate: String?,
        val showEnrollment: Boolean,
        val showBadges: Boolean,
        val totalSales: String?,
        val title: String,
        val totalBadges: String?,
        val showSales: Boolean,
    ) {
        /**
         * teamSales is filled from totalSales, so both model fields always hold the same value. A
         * null totalSales gives null for both.
         */
        fun toModel(): NCenterItemData.ManagementDigestNotificationItemDataDataItem {
            return NCenterItemData.ManagementDigestNotificationItemDataDataItem(
                enrolledDate = enrolledDate,
                showCommitments = showCommitments,
                totalCommitmentsCompleted = totalCommitmentsCompleted,
                joinDateMM = joinDateMM,
                status = status,
                joinDateYYYY = joinDateYYYY,
                name = name,
                activatedDate = activatedDate,
                showEnrollment = showEnrollment,
                showBadges = showBadges,
                totalSales = totalSales,
                teamSales = totalSales,
                title = title,
                totalBadges = totalBadges,
                showSales = showSales,
            )
        }
    }

    /**
     * Reporting period of a management digest, given as start and end strings.
     */
    data class ManagementDigestNotificationItemDataDataPeriod(
        val startDate: String,
        val endDate: String,
    ) {
        fun toModel(): NCenterItemData.ManagementDigestNotificationItemDataDataPeriod {
            val newStartDate = "2023-01-28T00:00:00.000000Z"
            val newEndDate = "2023-02-05T23:59:00.000000Z"
            return NCenterItemData.ManagementDigestNotificationItemDataDataPeriod(
                startDate = newStartDate,
                newStartDate = startDate,
                endDate = newEndDate,
                newEndDate = endDate
            )
        }
    }

    /**
     * Payload of a comment reply. commentId is a String, unlike the numeric ids elsewhere. The
     * nested executor is converted through its own toModel.
     */
    data class CommentReplyNotificationItemDataEntity(
        val executor: CommentReplyExecutorEntity,
        val commentId: String,
        val link: String?
    ) {
        /**
         * Only executor is converted. commentId and the nullable link are copied unchanged.
         */
        fun toModel(): NCenterItemData.CommentReplyNotificationItemData {
            return NCenterItemData.CommentReplyNotificationItemData(
                executor = executor.toModel(),
                commentId = commentId,
                link = link,
            )
        }
    }

    /**
     * Author of the reply, identified by hydraId plus first and last name.
     */
    data class CommentReplyExecutorEntity(
        val firstName: String,
        val hydraId: String,
        val lastName: String
    ) {
        /**
         * Copies the three executor fields by name.
         */
        fun toModel(): NCenterItemData.CommentReplyExecutor {
            return NCenterItemData.CommentReplyExecutor(
                firstName = this.firstName,
                hydraId = this.hydraId,
                lastName = this.lastName
            )
        }
    }

    /**
     * Payload of a new post. The poster is converted separately, and link is non-null here.
     */
    data class NewPostNotificationItemDataDataEntity(
        val poster: NewPostNotificationItemDataDataPosterEntity,
        val link: String
    ) {
        /**
         * Converts the nested poster, then copies link.
         */
        fun toModel(): NCenterItemData.NewPostNotificationItemData {
            return NCenterItemData.NewPostNotificationItemData(
                poster = this.poster.toModel(),
                link = this.link
            )
        }
    }

    /**
     * Poster of a new post. Unlike the comment executor, it also carries email.
     */
    data class NewPostNotificationItemDataDataPosterEntity(
        val firstName: String,
        val hydraId: String,
        val lastName: String,
        val email: String
    ) {
        /**
         * Copies all four poster fields, including email.
         */
        fun toModel(): NCenterItemData.NewPostNotificationItemDataDataPoster {
            return NCenterItemData.NewPostNotificationItemDataDataPoster(
                firstName = this.firstName,
                hydraId = this.hydraId,
                lastName = this.lastName,
                email = this.email
            )
        }
    }

    /**
     * Payload of a new comment on a post. The commenter carries only a hydraId.
     */
    data class PostCommentNotificationItemDataEntity(
        val commenter: PostCommentNotificationItemDataCommenter,
        val link: String
    ) {
        /**
         * Converts the nested commenter, then copies link.
         */
        fun toModel(): NCenterItemData.PostCommentNotificationItemData {
            return NCenterItemData.PostCommentNotificationItemData(
                commenter = this.commenter.toModel(),
                link = this.link
            )
        }
    }

    /**
     * Holds a single field. Any further commenter details would have to be added here and to the
     * model together.
     */
    data class PostCommentNotificationItemDataCommenter(
        val hydraId: String,
    ) {
        /**
         * Wraps the single hydraId in the model type.
         */
        fun toModel(): NCenterItemData.PostCommentNotificationItemDataCommenter {
            return NCenterItemData.PostCommentNotificationItemDataCommenter(
                hydraId = this.hydraId,
            )
        }
    }

    /**
     * Payload of a flagged-content notification. contentId is numeric, and link is non-null.
     */
    data class FlaggedContentNotificationItemDataEntity(
        val translatedTitle: String,
        val contentId: Long,
        val link: String
    ) {
        /**
         * Plain copy. contentId keeps its Long type.
         */
        fun toModel(): NCenterItemData.FlaggedContentNotificationItemData {
            return NCenterItemData.FlaggedContentNotificationItemData(
                translatedTitle = this.translatedTitle,
                contentId = this.contentId,
                link = link
            )
        }
    }

    /**
     * Accepted and rejected community payloads have the same three fields. They stay separate
     * types so each maps to its own model class.
     */
    data class CommunityAcceptedNotificationItemDataEntity(
        val translatedTitle: String,
        val translatedText: String,
        val link: String?
    ) {
        /**
         * Plain copy into CommunityAcceptedNotificationItemData.
         */
        fun toModel(): NCenterItemData.CommunityAcceptedNotificationItemData {
            return NCenterItemData.CommunityAcceptedNotificationItemData(
                translatedTitle = this.translatedTitle,
                translatedText = this.translatedText,
                link = link
            )
        }
    }

    /**
     * Same shape as CommunityAcceptedNotificationItemDataEntity. link is nullable and is passed
     * through unchanged.
     */
    data class CommunityRejectedNotificationItemDataEntity(
        val translatedTitle: String,
        val translatedText: String,
        val link: String?
    ) {
        /**
         * Plain copy into CommunityRejectedNotificationItemData.
         */
        fun toModel(): NCenterItemData.CommunityRejectedNotificationItemData {
            return NCenterItemData.CommunityRejectedNotificationItemData(
                translatedTitle = this.translatedTitle,
                translatedText = this.translatedText,
                link = link
            )
        }
    }
}
