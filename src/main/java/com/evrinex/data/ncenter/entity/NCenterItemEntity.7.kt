package com.evrinex.data.ncenter.entity

// Sealed base of the notification entity types.
// The entities below each hold custom notification item data.
sealed class NCenterItemEntity {

    /**
     * Every subtype wraps the same payload type, so only the subclass tells the kinds apart.
     * Data-class equality also compares the class, so two entities holding equal data but of
     * different subclasses are never equal.
     */
    data class AVCNRepTierNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNGoForGoldNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNFirstYearNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class AVCNHappyBirthdayNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRNewRecruitNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRNewLevelNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RROnboardingNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRMentoringNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRGoalSettingsNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class RRSalesGoalNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    /**
     * Adding or removing a subclass here changes what every exhaustive when over this sealed class
     * must cover.
     */
    data class RRBoosterKitNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()
}
