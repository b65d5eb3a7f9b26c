package com.evrinex.data.ncenter.entity

// Notification entity subclasses, each wrapping one item data entity.
sealed class NCenterItemEntity {

    /**
     * As data classes, two entities are equal when their wrapped data is equal. Adding a subclass
     * breaks every exhaustive when over this sealed class.
     */
    data class MessageNotificationEntity(
        val data: NCenterItemDataEntity.MessageNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class ActivityDigestNotificationEntity(
        val data: NCenterItemDataEntity.ActivityDigestNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class ManagementDigestNotificationEntity(
        val data: NCenterItemDataEntity.ManagementDigestNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class FlaggedContentNotificationEntity(
        val data: NCenterItemDataEntity.FlaggedContentNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class CommunityRejectedNotificationEntity(
        val data: NCenterItemDataEntity.CommunityRejectedNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class CommunityAcceptedNotificationEntity(
        val data: NCenterItemDataEntity.CommunityAcceptedNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class CustomNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()


    /**
     * These four subclasses wrap the same CustomNotificationItemDataEntity payload as
     * CustomNotificationEntity, so only the subclass tells them apart; a when must match on the
     * subclass, not the payload type.
     */
    data class YanProductivityNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanFollowUpNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanEURecognitionNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

    data class YanEUInformativeNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity,
    ) : NCenterItemEntity()

}
