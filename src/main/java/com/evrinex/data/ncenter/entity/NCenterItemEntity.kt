/*
 * Holds notification-center records as parsed from JSON and turns each one into its matching core
 * NCenterItem model. A sealed base class holds the fields every record shares: id, type, user,
 * read and creation times, two links and an image. Each nested data class adds only its own
 * in_app_data payload, typed to a specific NCenterItemDataEntity. toModel on the base switches on
 * the runtime subclass, converts the payload through the payload's own toModel, downcasts that
 * result to the NCenterItemData subtype the target model expects, and copies the shared fields
 * across. No code here reads the type string to pick a subclass, so an entity's kind is carried
 * only by its class.
 */
package com.evrinex.data.ncenter.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemData

/**
 * Subclasses are nested inside this sealed class, which lets the when in toModel cover them
 * without an else branch. The shared fields are mutable vars with defaults declared outside every
 * constructor. As a result, the equals, hashCode, toString and copy that Kotlin generates for each
 * data subclass see only that subclass's data property and ignore all of them.
 */
sealed class NCenterItemEntity {

    /**
     * Copied into the model as notificationId. It stays 0 unless it is assigned, or filled from
     * the JSON key id under Gson's default field naming.
     */
    var id: Long = 0

    /**
     * toModel never reads this string. The branch is chosen by the entity's runtime class, so a
     * record whose type text disagrees with its subclass still maps according to its subclass.
     */
    var type: String = ""

    /**
     * The annotation makes the JSON key user, not the Kotlin property name, fill this field.
     * toModel passes the value unchanged to the model argument of the same name.
     */
    @SerializedName("user")
    var userHydraId: String = ""

    /**
     * Snake_case lets the property match its JSON key without an annotation. A null value passes
     * straight through to readAt, and no date parsing happens at this layer.
     */
    var read_at: String? = null

    /**
     * Non-null with an empty-string default. The raw text goes to createdAt as it is, so its
     * format is whatever the payload carried.
     */
    var created_at: String = ""

    /**
     * Nullable link copied into the model's targetLink with no validation. A null value stays
     * null.
     */
    var targetLink: String? = null

    /**
     * Copied into the model's notificationLink. Most branches refer to it without this, which
     * still resolves to this same property because no local variable or parameter in toModel
     * shadows it.
     */
    var notificationLink: String? = null

    /**
     * Nullable image reference handed to the model's image argument untouched.
     */
    var image: String? = null

    // Maps each entity subtype to its matching NCenterItem model.
    fun toModel(): NCenterItem {
        // This when is an expression over a sealed type, so it must be exhaustive: adding a
        // subclass without a branch fails compilation instead of falling through at runtime. Each
        // branch converts data with that payload's own toModel, then casts the result with as. If
        // the payload returns a different NCenterItemData subtype, a ClassCastException is thrown
        // before the model is built. For example, a TaskInUserReviewNotificationEntity with id 7
        // becomes a TaskInReviewNotification with notificationId 7, the same model type its
        // admin-review sibling produces.
        return when (this) {
            is BadgeNotificationEntity -> NCenterItem.BadgeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.BadgeNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = this.notificationLink,
            )
            is LevelNotificationEntity -> NCenterItem.LevelNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.LevelNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskAvailableNotificationEntity -> NCenterItem.TaskAvailableNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.TaskAvailableItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskCompletedNotificationEntity -> NCenterItem.TaskCompletedNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.TaskCompletedItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskReportApprovedNotificationEntity -> NCenterItem.TaskReportApprovedNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.TaskReportApprovedItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskReportRejectedNotificationEntity -> NCenterItem.TaskReportRejectedNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.TaskReportRejectedItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskInAdminReviewNotificationEntity -> NCenterItem.TaskInReviewNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.TaskInReviewNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is TaskInUserReviewNotificationEntity -> NCenterItem.TaskInReviewNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.TaskInReviewNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CommentReplyNotificationEntity -> NCenterItem.CommentReplyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CommentReplyNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is NewPostNotificationEntity -> NCenterItem.NewPostNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.NewPostNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is NewPostCommentNotificationEntity -> NCenterItem.NewPostCommentNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.PostCommentNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is MessageNotificationEntity -> NCenterItem.MessageNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.MessageNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is ActivityDigestNotificationEntity -> NCenterItem.ActivityDigestNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.ActivityDigestNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is ManagementDigestNotificationEntity -> NCenterItem.ManagementDigestNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.ManagementDigestNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is FlaggedContentNotificationEntity -> NCenterItem.FlaggedContentNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.FlaggedContentNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CommunityRejectedNotificationEntity -> NCenterItem.CommunityRejectedNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CommunityRejectedNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CommunityAcceptedNotificationEntity -> NCenterItem.CommunityAcceptedNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CommunityAcceptedNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is CustomNotificationEntity -> NCenterItem.CustomNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanProductivityNotificationEntity -> NCenterItem.YanProductivityNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanFollowUpNotificationEntity -> NCenterItem.YanFollowUpNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEURecognitionNotificationEntity -> NCenterItem.YanEURecognitionNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEULoyaltyNotificationEntity -> NCenterItem.YanEULoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEUInformativeNotificationEntity -> NCenterItem.YanEUInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEUManagementNotificationEntity -> NCenterItem.YanEUManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanEUTransactionalNotificationEntity -> NCenterItem.YanEUTransactionalNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPELoyaltyNotificationEntity -> NCenterItem.YanPELoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPEInformativeNotificationEntity -> NCenterItem.YanPEInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPEManagementNotificationEntity -> NCenterItem.YanPEManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanPETransactionalNotificationEntity -> NCenterItem.YanPETransactionalNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCORecognitionNotificationEntity -> NCenterItem.YanCORecognitionNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOLoyaltyNotificationEntity -> NCenterItem.YanCOLoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOInformativeNotificationEntity -> NCenterItem.YanCOInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOManagementNotificationEntity -> NCenterItem.YanCOManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanCOTransactionalNotificationEntity -> NCenterItem.YanCOTransactionalNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanBOLoyaltyNotificationEntity -> NCenterItem.YanBOLoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanBOInformativeNotificationEntity -> NCenterItem.YanBOInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanBOManagementNotificationEntity -> NCenterItem.YanBOManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanMXLoyaltyNotificationEntity -> NCenterItem.YanMXLoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanMXInformativeNotificationEntity -> NCenterItem.YanMXInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanMXManagementNotificationEntity -> NCenterItem.YanMXManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanGTLoyaltyNotificationEntity -> NCenterItem.YanGTLoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanGTInformativeNotificationEntity -> NCenterItem.YanGTInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanGTManagementNotificationEntity -> NCenterItem.YanGTManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanECLoyaltyNotificationEntity -> NCenterItem.YanECLoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanECInformativeNotificationEntity -> NCenterItem.YanECInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanECManagementNotificationEntity -> NCenterItem.YanECManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITRecognitionNotificationEntity -> NCenterItem.YanITRecognitionNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITLoyaltyNotificationEntity -> NCenterItem.YanITLoyaltyNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITInformativeNotificationEntity -> NCenterItem.YanITInformativeNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITManagementNotificationEntity -> NCenterItem.YanITManagementNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanITTransactionalNotificationEntity -> NCenterItem.YanITTransactionalNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNLeaderNotificationEntity -> NCenterItem.AVCNLeaderNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNNewTeamMemberOrderNotificationEntity -> NCenterItem.AVCNNewTeamMemberOrderNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNNewTeamMemberJoinNotificationEntity -> NCenterItem.AVCNNewTeamMemberJoinNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNLeaderTierNotificationEntity -> NCenterItem.AVCNLeaderTierNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNRepTierNotificationEntity -> NCenterItem.AVCNRepTierNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNGoForGoldNotificationEntity -> NCenterItem.AVCNGoForGoldNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNFirstYearNotificationEntity -> NCenterItem.AVCNFirstYearNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AVCNHappyBirthdayNotificationEntity -> NCenterItem.AVCNHappyBirthdayNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRNewRecruitNotificationEntity -> NCenterItem.RRNewRecruitNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRNewLevelNotificationEntity -> NCenterItem.RRNewLevelNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RROnboardingNotificationEntity -> NCenterItem.RROnboardingNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRMentoringNotificationEntity -> NCenterItem.RRMentoringNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRGoalSettingsNotificationEntity -> NCenterItem.RRGoalSettingsNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRSalesGoalNotificationEntity -> NCenterItem.RRSalesGoalNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRBoosterKitNotificationEntity -> NCenterItem.RRBoosterKitNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRRemainActiveNotificationEntity -> NCenterItem.RRRemainActiveNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is RRStepIntoSuccessNotificationEntity -> NCenterItem.RRStepIntoSuccess(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YanHybrisCustomNotificationEntity -> NCenterItem.YanHybrisCustomNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is AmsoilCustomNotificationEntity -> NCenterItem.AmsoilCustomNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLPromotionUpdatesNotificationEntity -> NCenterItem.YLPromotionUpdatesNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLBusinessUpdatesNotificationEntity -> NCenterItem.YLBusinessUpdatesNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLEventUpdatesNotificationEntity -> NCenterItem.YLEventUpdatesNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLNewAndPressUpdatesNotificationEntity -> NCenterItem.YLNewAndPressUpdatesNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLProductUpdatesNotificationEntity -> NCenterItem.YLProductUpdatesNotification(
                notificationId = this.id,
                data = this.data.toModel() as NCenterItemData.CustomNotificationItemData,
                userHydraId = this.userHydraId,
                readAt = this.read_at,
                createdAt = this.created_at,
                image = this.image,
                targetLink = this.targetLink,
                notificationLink = notificationLink,
            )
            is YLTechnicalAndDigitalUpdatesNotificationEntity -> NCenterItem.YLTechnicalAndDigitalUpdatesNotification(
                notificationId = this.id,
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
     * Its payload's toModel result is cast to BadgeNotificationItemData in toModel. Equality
     * between two such entities compares only this payload, because id and the other shared vars
     * sit outside the constructor.
     */
    data class BadgeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.BadgeNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Produces a LevelNotification, with the payload's toModel result downcast to
     * LevelNotificationItemData. Calling copy() on this class keeps data but resets id, links and
     * timestamps to their base defaults, because the base initializers run again.
     */
    data class LevelNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.LevelNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * The payload type TaskAvailableItemDataEntity must yield TaskAvailableItemData. Any other
     * result from its toModel makes the cast in toModel throw.
     */
    data class TaskAvailableNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.TaskAvailableItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Becomes a TaskCompletedNotification. The toString generated for this data class prints only
     * the payload, so a logged instance shows no id, links or timestamps.
     */
    data class TaskCompletedNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.TaskCompletedItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Maps to TaskReportApprovedNotification. data is a non-null val, so its branch in toModel
     * calls data.toModel() with no null check.
     */
    data class TaskReportApprovedNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.TaskReportApprovedItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Yields TaskReportRejectedNotification carrying TaskReportRejectedItemData. hashCode and
     * equals follow data alone, so two rejected-report entities with different ids but equal
     * payloads count as duplicates in a HashSet.
     */
    data class TaskReportRejectedNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.TaskReportRejectedItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Shares its payload type with the user-review entity below, and toModel maps both to
     * TaskInReviewNotification. The admin-versus-user distinction therefore exists only in the
     * entity's class, not in the resulting model.
     */
    data class TaskInAdminReviewNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.TaskInReviewNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Has the same payload type and the same target model as the admin-review entity. Even so,
     * equals treats an instance of this class and one of that class as unequal when their data is
     * identical, because the generated equality first checks the other object's class.
     */
    data class TaskInUserReviewNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.TaskInReviewNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Converted to MessageNotification, with the payload required to map to
     * MessageNotificationItemData. The shared links and image pass through untouched.
     */
    data class MessageNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.MessageNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Its CustomNotificationItemDataEntity payload is the same type that most subclasses below
     * carry. Each of those branches also casts to CustomNotificationItemData, so only the outer
     * model class differs between them.
     */
    data class CustomNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Becomes ActivityDigestNotification. The cast target ActivityDigestNotificationItemData must
     * match what this payload type's toModel returns.
     */
    data class ActivityDigestNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.ActivityDigestNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Maps to ManagementDigestNotification, with ManagementDigestNotificationItemData as the cast
     * target. The payload and the target differ only by the Entity suffix.
     */
    data class ManagementDigestNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.ManagementDigestNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Turns into FlaggedContentNotification. As in every branch, readAt and createdAt are copied
     * as strings without being interpreted.
     */
    data class FlaggedContentNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.FlaggedContentNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Uses its own payload type, separate from the accepted case below, and maps to
     * CommunityRejectedNotification with CommunityRejectedNotificationItemData.
     */
    data class CommunityRejectedNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CommunityRejectedNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Counterpart of the rejected case, with its own payload type and
     * CommunityAcceptedNotificationItemData as the cast target in toModel.
     */
    data class CommunityAcceptedNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CommunityAcceptedNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Becomes CommentReplyNotification. Branch order in toModel does not matter for this class or
     * its siblings, because each is check tests an unrelated final class.
     */
    data class CommentReplyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CommentReplyNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Converted to NewPostNotification with NewPostNotificationItemData. Data classes are final,
     * so no subtype of this class can also match another is branch.
     */
    data class NewPostNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.NewPostNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * The names diverge here: the payload is PostCommentNotificationItemDataEntity and the cast
     * target is PostCommentNotificationItemData, while the model built is
     * NewPostCommentNotification.
     */
    data class NewPostCommentNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.PostCommentNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Carries the shared custom payload. toModel wraps the CustomNotificationItemData result in
     * the model class whose name is this class's name without the Entity suffix.
     */
    data class YanProductivityNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Same payload shape as the class above. Nothing in the JSON body distinguishes the two, so
     * the subclass chosen when parsing is the only record of which kind this is.
     */
    data class YanFollowUpNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * First of the classes sharing this name prefix. Like its siblings, it casts the custom
     * payload to CustomNotificationItemData and copies the shared fields verbatim.
     */
    data class YanEURecognitionNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Maps to the same-named model. An instance with id 12 and a null read_at becomes a model with
     * notificationId 12 and a null readAt.
     */
    data class YanEULoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload, with its target model named after the class minus Entity. Removing this
     * class requires deleting its branch in toModel too, or that branch no longer compiles.
     */
    data class YanEUInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Another custom-payload variant. equals against a sibling class with identical data returns
     * false, because the generated check compares classes before comparing data.
     */
    data class YanEUManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Converted through the shared custom payload path. A payload whose toModel returns anything
     * other than CustomNotificationItemData makes this branch throw ClassCastException.
     */
    data class YanEUTransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Starts the next prefix group. Its branch in toModel differs from the neighbouring branches
     * only in the model class it constructs.
     */
    data class YanPELoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload mapped to the same-named model. Its image and both links pass through as
     * nullable strings, with null kept as null.
     */
    data class YanPEInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * The shared fields of this class are set outside its constructor. A copy(data = ...)
     * therefore returns an entity whose id is 0 and whose created_at is empty.
     */
    data class YanPEManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom-payload variant. toString shows only the in_app_data contents, which is worth knowing
     * when telling these near-identical classes apart in logs.
     */
    data class YanPETransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Opens another prefix group with a Recognition variant. The mapping is identical in form to
     * the groups above: payload converted, cast to CustomNotificationItemData, shared fields
     * copied.
     */
    data class YanCORecognitionNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Maps to its same-named model. The type string on the base is not consulted, so this class
     * alone selects the branch.
     */
    data class YanCOLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload. hashCode depends on data only, so this entity and a sibling class with equal
     * data can share a hash while still being unequal.
     */
    data class YanCOInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Converted like its siblings. The in_app_data key fills data, and the remaining keys fill the
     * base fields.
     */
    data class YanCOManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Last member of this prefix group. Its created_at string reaches createdAt unchanged, with no
     * time-zone or format handling here.
     */
    data class YanCOTransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Begins a group of three. The custom payload is cast to CustomNotificationItemData before the
     * same-named model is constructed.
     */
    data class YanBOLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Its branch in toModel copies notificationLink through the unqualified property name, which
     * is still the base field.
     */
    data class YanBOInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Closes its group. As elsewhere, a non-null data value is required because the branch
     * dereferences it directly.
     */
    data class YanBOManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * First of another trio. It maps to the model named after it and carries the shared custom
     * payload type.
     */
    data class YanMXLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload variant. An instance with read_at set to a non-null string keeps that exact
     * text in the model's readAt.
     */
    data class YanMXInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Same conversion path as its siblings. equals ignores every base field, including id.
     */
    data class YanMXManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Starts a trio mapped through CustomNotificationItemData into the same-named models.
     */
    data class YanGTLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload. The JSON key user fills the base's user field for this class exactly as it
     * does for every other subclass.
     */
    data class YanGTInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Ends its trio. Adding another sibling means adding both a nested data class here and a
     * branch in toModel.
     */
    data class YanGTManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Opens another trio. The payload's toModel runs once per conversion, and its result is cast
     * before the model is constructed.
     */
    data class YanECLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom-payload variant whose only distinguishing trait is its class, and therefore the model
     * class it becomes.
     */
    data class YanECInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Last of its trio. A cast failure in its branch aborts the whole toModel call for this
     * entity.
     */
    data class YanECManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Begins the largest prefix group after the first, and includes a Recognition variant. All
     * members share the custom payload and cast target.
     */
    data class YanITRecognitionNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Maps to its same-named model. Its targetLink and notificationLink are copied independently,
     * so either may be null while the other is set.
     */
    data class YanITLoyaltyNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload. Two instances with the same data but different ids compare equal, because
     * data is the sole constructor property.
     */
    data class YanITInformativeNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Converted by the shared pattern. copy() keeps data but rebuilds the base with id 0 and null
     * links.
     */
    data class YanITManagementNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Ends this group. Its branch follows the same field-by-field copy as every other branch in
     * toModel.
     */
    data class YanITTransactionalNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Starts the group sharing this prefix. Like the groups before it, it uses the custom payload
     * and CustomNotificationItemData.
     */
    data class AVCNLeaderNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom-payload variant mapped to the model of matching name. The image field passes through
     * unchanged.
     */
    data class AVCNNewTeamMemberOrderNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Its JSON body has the same shape as the entity above. Only the subclass chosen during
     * parsing tells the two apart.
     */
    data class AVCNNewTeamMemberJoinNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Mapped to its same-named model. The id, Long with a default of 0, becomes notificationId
     * without conversion.
     */
    data class AVCNLeaderTierNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload. A mismatched payload model raises ClassCastException in this branch, as in
     * its siblings.
     */
    data class AVCNRepTierNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Same conversion as its group. toString on an instance lists only the in_app_data payload.
     */
    data class AVCNGoForGoldNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload mapped to the same-named model. A null read_at arrives in the model as null.
     */
    data class AVCNFirstYearNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Closes this prefix group. Both links are copied verbatim, with no URL validation.
     */
    data class AVCNHappyBirthdayNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Starts the next group. Each member maps the custom payload into a model whose name matches
     * the entity's name.
     */
    data class RRNewRecruitNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom-payload variant. Its instances are unequal to instances of any sibling class, even
     * with identical payloads.
     */
    data class RRNewLevelNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Converted through the shared pattern, with the payload cast to CustomNotificationItemData.
     */
    data class RROnboardingNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload. Its branch in toModel reads the same seven base fields as every other
     * branch.
     */
    data class RRMentoringNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Maps to its same-named model. created_at with its empty default would pass through as an
     * empty createdAt.
     */
    data class RRGoalSettingsNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom-payload variant. hashCode is derived from data alone.
     */
    data class RRSalesGoalNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Same shape as its siblings. Only the model class built in its branch differs.
     */
    data class RRBoosterKitNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Converted through CustomNotificationItemData, and image is copied untouched.
     */
    data class RRRemainActiveNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Unlike the naming pattern elsewhere, its branch builds a model named RRStepIntoSuccess,
     * without the Notification word. Anything matching on the model side must use that name.
     */
    data class RRStepIntoSuccessNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload mapped to the model named like this class minus Entity. The shared fields are
     * copied as in every other branch.
     */
    data class YanHybrisCustomNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom-payload variant. Its branch casts to CustomNotificationItemData and constructs the
     * same-named model.
     */
    data class AmsoilCustomNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Starts the last prefix group. Each member carries the custom payload and maps to its
     * matching model.
     */
    data class YLPromotionUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Same conversion path as its siblings, and its equality ignores the shared base fields.
     */
    data class YLBusinessUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom payload. A payload whose toModel does not return CustomNotificationItemData makes
     * this branch throw.
     */
    data class YLEventUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Maps to the same-named model. Both links and the image pass through as nullable values.
     */
    data class YLNewAndPressUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Custom-payload variant whose identity lies only in its class, since the JSON shape matches
     * its siblings'.
     */
    data class YLProductUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Final subclass, matched by the last branch of toModel. Any subclass added after it needs its
     * own branch there, or compilation fails.
     */
    data class YLTechnicalAndDigitalUpdatesNotificationEntity(
        @SerializedName("in_app_data")
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()
}
