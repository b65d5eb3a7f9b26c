/*
 * Represents every entry a notification list can hold as one sealed hierarchy of data classes.
 * This includes two rows that are not notifications, Header and Loader, so a single
 * List<NCenterItem> can carry them all. The abstract members fix a common shape that callers read
 * without knowing the concrete kind, while each subclass narrows data to the payload type it
 * carries. Only label, readAt and isEnabled are declared var. clone builds a fresh instance with
 * those three replaced, calling the copy of whichever subclass it is invoked on. Equality comes
 * from the data-class constructor properties, so it includes those three mutable fields.
 */
package com.evrinex.core.ncenter.model

import com.evrinex.core.ncenter.model.NCenterItemData.CustomNotificationItemData

/**
 * Being sealed, every subclass is declared here, nested in this body, and is referred to as
 * NCenterItem.Name unless imported. A when over an NCenterItem used as an expression must cover
 * every subclass or have an else branch. That is why clone stops compiling until a newly added
 * subclass gets its own branch.
 */
sealed class NCenterItem {
  /**
   * label, readAt and isEnabled are the only var members, so any item can be changed in place as
   * well as through clone. The generated equals and hashCode read these fields too. Reassigning
   * one on an item already stored in a hash-based set or map changes that item's hash after it was
   * inserted.
   */
  abstract var label: String?
  abstract var readAt: String?
  abstract var isEnabled: Boolean
  /**
   * Every kind has a non-null Long id. Header defaults it to 0 and Loader to -1, while every other
   * subclass, UnknownNotification included, requires the caller to pass it.
   */
  abstract val notificationId: Long
  /**
   * notificationLink and targetLink are separate nullable strings. Nothing in this hierarchy
   * relates the two or requires either to be present, so an item with both null is still a valid
   * instance.
   */
  abstract val notificationLink: String?
  abstract val userHydraId: String?
  abstract val createdAt: String?
  abstract val targetLink: String?
  abstract val data: NCenterItemData?
  abstract val image: String?

  // Copies this item of whatever notification type with a new label, read time and enabled flag.
  fun clone(
    label: String? = this.label,
    readAt: String? = this.readAt,
    isEnabled: Boolean = this.isEnabled,
  ): NCenterItem = when (this) {
    is AVCNFirstYearNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is AVCNGoForGoldNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is AVCNHappyBirthdayNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is AVCNLeaderNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is AVCNLeaderTierNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is AVCNNewTeamMemberJoinNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is AVCNNewTeamMemberOrderNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is AVCNRepTierNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is ActivityDigestNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is AmsoilCustomNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is BadgeNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is CommentReplyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is CommunityAcceptedNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is CommunityRejectedNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is CustomNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is FlaggedContentNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is Header -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is LevelNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is Loader -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is ManagementDigestNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is MessageNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is NewPostCommentNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is NewPostNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRBoosterKitNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRGoalSettingsNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRMentoringNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRNewLevelNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRNewRecruitNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RROnboardingNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRRemainActiveNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRSalesGoalNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is RRStepIntoSuccess -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is TaskAvailableNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is TaskCompletedNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is TaskInReviewNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is TaskReportApprovedNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is TaskReportRejectedNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is UnknownNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanBOInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanBOLoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanBOManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanCOInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanCOLoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanCOManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanCORecognitionNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanCOTransactionalNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanECInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanECLoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanECManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanEUInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanEULoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanEUManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanEURecognitionNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanEUTransactionalNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanFollowUpNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanGTInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanGTLoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanGTManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanHybrisCustomNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanITInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanITLoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanITManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanITRecognitionNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanITTransactionalNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanMXInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanMXLoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanMXManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanPEInformativeNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanPELoyaltyNotification -> copy(label = label, readAt = readAt, isEnabled = isEnabled)
    is YanPEManagementNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanPETransactionalNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YanProductivityNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YLPromotionUpdatesNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YLBusinessUpdatesNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YLEventUpdatesNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YLNewAndPressUpdatesNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YLProductUpdatesNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)

    is YLTechnicalAndDigitalUpdatesNotification ->
      copy(label = label, readAt = readAt, isEnabled = isEnabled)
  }

    /**
     * Narrows data to a non-null NCenterItemData.BadgeNotificationItemData, so code holding a
     * BadgeNotification reads the badge payload without a cast. Through an NCenterItem reference
     * the same property is only NCenterItemData?. Constructor order is id, data, user, readAt,
     * createdAt, image, targetLink and notificationLink, then the defaulted label and isEnabled,
     * so a positional call must supply the first eight values.
     */
    data class BadgeNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.BadgeNotificationItemData,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var label: String? = null,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same field order as BadgeNotification, with LevelNotificationItemData as payload. label
     * defaults to null and isEnabled to true, so a freshly built item is enabled and unlabeled
     * until clone or a direct assignment changes that.
     */
    data class LevelNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.LevelNotificationItemData,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var label: String? = null,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * The payload type is TaskAvailableItemData. Each Task kind that follows pairs with its own
     * data subtype, so a when on the item class alone decides which payload type data holds after
     * the smart cast.
     */
    data class TaskAvailableNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.TaskAvailableItemData,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var label: String? = null,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries TaskCompletedItemData. readAt is a constructor property, so clone(readAt = value)
     * returns an item that is not equal to the original even though notificationId is unchanged.
     * Code that matches an old and a new version of the same entry has to compare notificationId,
     * not equals.
     */
    data class TaskCompletedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskCompletedItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * Carries TaskReportApprovedItemData. Apart from the payload type it has the same members and
     * defaults as TaskReportRejectedNotification below, so the two are told apart by their class
     * and their data type.
     */
    data class TaskReportApprovedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskReportApprovedItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * Carries TaskReportRejectedItemData. The generated copy that clone calls is shallow: the
     * returned item holds the same data object as this one, so any change made inside that payload
     * is seen through both items.
     */
    data class TaskReportRejectedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskReportRejectedItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * The payload type is TaskInReviewNotificationItemData, whose name follows a different pattern
     * from the other Task data types; it has to be referenced exactly as written. All other
     * members and defaults match the Task kinds above.
     */
    data class TaskInReviewNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.TaskInReviewNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries CommentReplyNotificationItemData. createdAt and readAt are plain nullable strings
     * that are never parsed or checked here, so any parsing, comparison or ordering by these times
     * is left to the code that reads them.
     */
    data class CommentReplyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CommentReplyNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries NewPostNotificationItemData. The generated toString covers all ten constructor
     * properties, so a logged item prints its payload, user id, image and both link strings along
     * with the id.
     */
    data class NewPostNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.NewPostNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * The payload type is PostCommentNotificationItemData, which is not named after this class. A
     * when branch on NewPostCommentNotification still gets data typed as that class through the
     * smart cast.
     */
    data class NewPostCommentNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.PostCommentNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries MessageNotificationItemData. Its member names and defaults match the other
     * typed-payload kinds, which is why clone can handle it with the same three-argument copy
     * call.
     */
    data class MessageNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.MessageNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries ActivityDigestNotificationItemData. The kinds from BadgeNotification through
     * CommunityAcceptedNotification each take a payload subtype of their own. Every kind from
     * CustomNotification on takes CustomNotificationItemData, except the last three, which take
     * the nullable base type.
     */
    data class ActivityDigestNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.ActivityDigestNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Management Digest notification item
     */
    data class ManagementDigestNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.ManagementDigestNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Flagged Content notification item
     */
    data class FlaggedContentNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.FlaggedContentNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Community Rejected notification item
     */
    data class CommunityRejectedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CommunityRejectedNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries CommunityAcceptedNotificationItemData, the counterpart of the rejected kind above.
     * Both place label and isEnabled last, with defaults, so positional calls may omit them.
     */
    data class CommunityAcceptedNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CommunityAcceptedNotificationItemData,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var label: String? = null,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * From here on label sits third, right after data, and has a default while the parameters
     * after it do not. A positional call must therefore still pass label, so these kinds are built
     * with named arguments whenever label is left out.
     */
    data class CustomNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Takes the same CustomNotificationItemData as CustomNotification, so the concrete class is
     * the only thing that tells these kinds apart. The generated equals never treats items of two
     * different classes as equal, even when every field matches.
     */
    data class YanProductivityNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Constructor order is id, data, label, user, readAt, createdAt, image, targetLink,
     * notificationLink and isEnabled. Only label and isEnabled have defaults, so the other eight
     * must be passed, even if only as null.
     */
    data class YanFollowUpNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * First of the YanEU kinds: Recognition, Informative, Transactional, Loyalty and Management.
     * They match field for field, and clone has a separate branch for each of them.
     */
    data class YanEURecognitionNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Holds CustomNotificationItemData like its siblings. image and the two link fields are
     * nullable but have no defaults, so a caller must pass them explicitly, even if only as null.
     */
    data class YanEUInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    // Notification variants that carry the same fields and differ only in their type.
    data class YanEUTransactionalNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * The generated hashCode combines all ten constructor properties, including the mutable label,
     * readAt and isEnabled. Its value therefore changes whenever one of those is reassigned in
     * place.
     */
    data class YanEULoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Last of the YanEU kinds. clone keeps the concrete class, so a cloned
     * YanEUManagementNotification is matched by the same when branches and is-checks as the item
     * it came from.
     */
    data class YanEUManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Model for YanCO notifications
     */
    data class YanCORecognitionNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same shape as YanCORecognitionNotification above. The YanCO kinds are Recognition,
     * Informative, Transactional, Loyalty and Management, the same five suffixes as the YanEU
     * kinds.
     */
    data class YanCOInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Its payload is CustomNotificationItemData. Code that reads data through an NCenterItem
     * reference and smart-casts on this class gets that type with no further cast.
     */
    data class YanCOTransactionalNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * readAt is a var, so it can be set by assignment, which keeps the same instance, or by
     * clone(readAt = value), which returns a new instance and leaves this one unchanged.
     */
    data class YanCOLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * When clone is called with no arguments, its defaults read this item's own label, readAt and
     * isEnabled. The result is a separate instance that is equal to the original.
     */
    data class YanCOManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * First of the YanIT kinds: Recognition, Informative, Transactional, Loyalty and Management.
     * Each takes CustomNotificationItemData as its payload and follows the label-third constructor
     * order.
     */
    data class YanITRecognitionNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * isEnabled defaults to true, so an item built without it is enabled. Only assignment or
     * clone(isEnabled = false) turns it off. The spacing before the colons in this declaration has
     * no effect.
     */
    data class YanITInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label : String? = null,
        override val userHydraId : String?,
        override var readAt: String?,
        override val createdAt : String?,
        override val image : String?,
        override val targetLink : String?,
        override val notificationLink : String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * userHydraId is nullable and has no default, so it must be passed explicitly. Nothing here
     * ties it to notificationId or checks it against anything.
     */
    data class YanITTransactionalNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label : String? = null,
        override val userHydraId : String?,
        override var readAt : String?,
        override val createdAt : String?,
        override val image : String?,
        override val targetLink : String?,
        override val notificationLink : String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * data is a val, so the payload reference cannot be swapped after construction, and clone
     * always carries it over unchanged. A different payload needs a new instance or copy(data =
     * ...) called on the concrete class.
     */
    data class YanITLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label : String? = null,
        override val userHydraId : String?,
        override var readAt : String?,
        override val createdAt : String?,
        override val image : String?,
        override val targetLink : String?,
        override val notificationLink : String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    // CUSTOM NOTIFICATION ITEM MODEL

    data class YanITManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * First of the YanPE kinds: Informative, Transactional, Loyalty and Management. Unlike the
     * YanEU, YanCO and YanIT kinds, there is no Recognition kind among them.
     */
    data class YanPEInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Its field order and defaults match the other CustomNotificationItemData kinds, so its clone
     * branch is the same three-argument copy call as theirs.
     */
    data class YanPETransactionalNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * The generated componentN functions follow constructor order, so destructuring gives
     * notificationId, data, label, userHydraId and so on in that order. In BadgeNotification and
     * the other typed-payload kinds the third component is userHydraId instead.
     */
    data class YanPELoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Like every subclass here, it is a data class and therefore final. New notification kinds are
     * added as new nested classes in this body, each with its own clone branch, not by subclassing
     * an existing kind.
     */
    data class YanPEManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * First of the YanBO kinds, which are Informative, Loyalty and Management only. All three take
     * CustomNotificationItemData and default label to null.
     */
    data class YanBOInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * createdAt is a nullable val. It is fixed for the life of the instance, and clone carries it
     * over unchanged. The compact spacing and trailing comma here do not change the members.
     */
    data class YanBOLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String?=null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink:String?,
        override var isEnabled: Boolean=true,
    ):NCenterItem()

    /**
     * The blank line after label is only layout. The constructor still has ten parameters, with
     * defaults only on label and isEnabled, in the same order as YanBOInformativeNotification.
     */
    data class YanBOManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String?=null,

        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink:String?,
        override var isEnabled: Boolean=true,
    ):NCenterItem()
    /**
     * First of the YanMX kinds: Informative, Loyalty and Management. image is a nullable string
     * here as everywhere, and nothing checks its format or presence.
     */
    data class YanMXInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String?=null,

        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink:String?,
        override var isEnabled: Boolean=true,
    ):NCenterItem()

    // Custom notifications
    data class YanMXLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * clone returns this kind typed only as NCenterItem. A caller that needs the concrete type
     * back must cast or match with is; because clone keeps the class, that match succeeds.
     */
    data class YanMXManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * First of the YanGT kinds: Informative, Loyalty and Management. They share the label-third
     * constructor and the CustomNotificationItemData payload with the other Yan kinds.
     */
    data class YanGTInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * Two items of this kind with the same notificationId but different labels compare unequal,
     * because label is part of the generated equals.
     */
    data class YanGTLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * targetLink and notificationLink are both carried as given. clone passes neither as an
     * argument, so a cloned item keeps the original links.
     */
    data class YanGTManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * First of the YanEC kinds: Informative, Loyalty and Management. It is built like the other
     * Yan kinds, with only label and isEnabled optional.
     */
    data class YanECInformativeNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same members as YanECInformativeNotification. Because data is typed as
     * CustomNotificationItemData rather than the nullable base type, a successful is-check on this
     * class gives a non-null payload.
     */
    data class YanECLoyaltyNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Last of the YanEC kinds. Its generated copy can also replace fields that clone leaves alone,
     * such as notificationId or image, when called directly on this class.
     */
    data class YanECManagementNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * First of the AVCN kinds: Leader, NewTeamMemberOrder, NewTeamMemberJoin, LeaderTier, RepTier,
     * GoForGold, FirstYear and HappyBirthday. All of them take CustomNotificationItemData and the
     * label-third constructor order.
     */
    data class AVCNLeaderNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same members and defaults as AVCNLeaderNotification. Only the class distinguishes it, so any
     * per-kind handling depends on a when branch or is-check naming this class.
     */
    data class AVCNNewTeamMemberOrderNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries CustomNotificationItemData. A positional call needs label as its third argument
     * before userHydraId, even though label has a default.
     */
    data class AVCNNewTeamMemberJoinNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same shape as the other AVCN kinds. clone has its own branch for this class, so adding or
     * removing a constructor parameter without a default means checking that copy call still
     * compiles.
     */
    data class AVCNLeaderTierNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * The deeper indentation of these parameters is only layout. The members, order and defaults
     * are identical to AVCNLeaderTierNotification.
     */
    data class AVCNRepTierNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.CustomNotificationItemData,
            override var label: String? = null,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries CustomNotificationItemData. Its label, readAt and isEnabled start as null, whatever
     * the caller passes and true, and are the only fields that can change after construction.
     */
    data class AVCNGoForGoldNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.CustomNotificationItemData,
            override var label: String? = null,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same shape as the other AVCN kinds. Equality and hashing cover its payload too, so two items
     * differing only inside data compare unequal if the data type's own equals tells them apart.
     */
    data class AVCNFirstYearNotification(
            override val notificationId: Long,
            override val data: NCenterItemData.CustomNotificationItemData,
            override var label: String? = null,
            override val userHydraId: String?,
            override var readAt: String?,
            override val createdAt: String?,
            override val image: String?,
            override val targetLink: String?,
            override val notificationLink: String?,
            override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Last of the AVCN kinds. Constructor order is id, data, label, then the five nullable strings
     * from user to readAt, createdAt, image and links, then isEnabled.
     */
    data class AVCNHappyBirthdayNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * First of the RR kinds: NewRecruit, NewLevel, Onboarding, Mentoring, GoalSettings, SalesGoal,
     * BoosterKit, RemainActive and StepIntoSuccess. All take CustomNotificationItemData.
     */
    data class RRNewRecruitNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same members as RRNewRecruitNotification. The RR kinds that follow write the payload type
     * either fully qualified or by the short imported name, and both denote the same class.
     */
    data class RRNewLevelNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Onboarding notification item where data is of type NCenterItemData.CustomNotificationItemData
     */
    data class RROnboardingNotification(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Mentoring notification item where data is of type NCenterItemData.CustomNotificationItemData
     */
    data class RRMentoringNotification(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Goal settings notification item where data is of type NCenterItemData.CustomNotificationItemData
     */
    data class RRGoalSettingsNotification(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Carries NCenterItemData.CustomNotificationItemData, which is written fully qualified here.
     * The trailing comma after isEnabled changes nothing.
     */
    data class RRSalesGoalNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * Same shape as RRSalesGoalNotification. clone copies it through its own when branch, keeping
     * id, data, user, times, image and links unchanged.
     */
    data class RRBoosterKitNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * Carries CustomNotificationItemData. Since readAt and label can be assigned directly, two
     * references to one instance always see the same values, while a clone does not follow later
     * changes.
     */
    data class RRRemainActiveNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true,
    ) : NCenterItem()

    /**
     * Unlike the other RR kinds, the class name has no Notification suffix, so it has to be
     * referenced exactly as written. Its payload uses the short name brought in by the import at
     * the top.
     */
    data class RRStepIntoSuccess(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Also uses the imported short CustomNotificationItemData. Its members and defaults match the
     * other custom-payload kinds, so only the class marks it out.
     */
    data class YanHybrisCustomNotification(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Another custom-payload kind declared with the short imported type name. It has the same
     * ten-parameter constructor, with label third and isEnabled last.
     */
    data class AmsoilCustomNotification(
        override val notificationId: Long,
        override val data: CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    // Notification kinds whose payload is custom notification data.
    data class YLBusinessUpdatesNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * One of the YL kinds: BusinessUpdates, EventUpdates, NewAndPressUpdates, ProductUpdates,
     * PromotionUpdates and TechnicalAndDigitalUpdates. All take CustomNotificationItemData and the
     * label-third order.
     */
    data class YLEventUpdatesNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * Same shape as YLEventUpdatesNotification. Only its class, not any field, sets it apart from
     * the other YL kinds.
     */
    data class YLNewAndPressUpdatesNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) : NCenterItem()

    /**
     * The line break before NCenterItem() is only layout; the supertype call is the same as in
     * every other subclass.
     */
    data class YLProductUpdatesNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) :
        NCenterItem()

    /**
     * Carries CustomNotificationItemData. Its clone branch appears among the YL branches in clone,
     * which are listed in a different order from these declarations.
     */
    data class YLPromotionUpdatesNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) :
        NCenterItem()

    /**
     * Last of the YL kinds. A positional call needs ten arguments unless the last, isEnabled, is
     * left to its default of true.
     */
    data class YLTechnicalAndDigitalUpdatesNotification(
        override val notificationId: Long,
        override val data: NCenterItemData.CustomNotificationItemData,
        override var label: String? = null,
        override val userHydraId: String?,
        override var readAt: String?,
        override val createdAt: String?,
        override val image: String?,
        override val targetLink: String?,
        override val notificationLink: String?,
        override var isEnabled: Boolean = true
    ) :
        NCenterItem()

    /**
     * Tests the runtime type only. A Loader built with any notificationId, label or flag still
     * returns true, and no other kind does, whatever its id.
     */
    @Suppress("unused")
    fun isLoader(): Boolean {
        return this is Loader
    }

    /**
     * Same type test for Header. A Header built with a notificationId other than its default 0
     * still returns true.
     */
    @Suppress("unused")
    fun isHeader(): Boolean {
        return this is Header
    }

    /**
     * This kind's data is the nullable base NCenterItemData, defaulting to null. Only
     * notificationId must be given, since every other field has a default. Reading data from it
     * therefore gives no specific payload type, and it may be null.
     */
    data class UnknownNotification(
        override var label: String? = null,
        override val notificationId: Long,
        override val data: NCenterItemData? = null,
        override val userHydraId: String? = null,
        override var readAt: String? = null,
        override val createdAt: String? = null,
        override val image: String? = null,
        override val targetLink: String? = null,
        override val notificationLink: String? = null,
        override var isEnabled: Boolean = true
    ): NCenterItem()

    /**
     * Every field has a default, so Header() alone is valid. createdAt is overridden here as a
     * var, the only subclass that makes it writable; Kotlin allows this because a val may be
     * overridden by a var.
     */
    data class Header(
        override var label: String? = null,
        override val notificationId: Long = 0,
        override val data: NCenterItemData? = null,
        override val userHydraId: String? = null,
        override var readAt: String? = null,
        override var createdAt: String? = null,
        override val image: String? = null,
        override val targetLink: String? = null,
        override val notificationLink: String? = null,
        override var isEnabled: Boolean = true
    ): NCenterItem()

    /**
     * Also fully defaulted, with notificationId defaulting to -1 instead of Header's 0. A default
     * Loader and a default Header are unequal on class alone, and clone keeps that -1 unless the
     * id is changed through copy.
     */
    data class Loader(
        override var label: String? = null,
        override val notificationId: Long = -1,
        override val data: NCenterItemData? = null,
        override val userHydraId: String? = null,
        override var readAt: String? = null,
        override val createdAt: String? = null,
        override val image: String? = null,
        override val targetLink: String? = null,
        override val notificationLink: String? = null,
        override var isEnabled: Boolean = true
    ): NCenterItem()
}
