package com.evrinex.core.ncenter.model

/**
 * Every subclass needs a branch in clone below. That when is used as a value and has no else
 * branch, so a new subclass without a branch stops this file from compiling. Each branch calls
 * copy with label, readAt and isEnabled, so every subclass must provide a copy that accepts those
 * three names, as a data class does.
 */
sealed class NCenterItem {
  /**
   * label, readAt and isEnabled are the only members clone can change. Each clone parameter
   * defaults to the current value, so clone() with no arguments gives a new instance that holds
   * the same values. Because these three are var, they can also be set on the existing instance,
   * which clone leaves untouched.
   */
  abstract var label: String
  abstract var readAt: String
  abstract var isEnabled: Boolean
  /**
   * clone never passes notificationId, so a clone always keeps the original's id. Code that
   * matches a clone back to its source can rely on it.
   */
  abstract val notificationId: Long
  abstract val notificationLink: String
  abstract val userHydraId: String
  abstract val createdAt: String
  abstract val targetLink: String
  /**
   * copy is shallow, so the original item and its clones share this same data object. Any mutable
   * state inside it is visible through all of them.
   */
  abstract val data: NCenterItemData
  abstract val image: String

  // Copies this item of whatever notification type with a new label, read time and enabled flag.
  fun clone(
    label: String = this.label,
    readAt: String = this.readAt,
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
}
