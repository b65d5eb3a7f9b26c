package com.evrinex.data.ncenter.entity

// Notification item variants, each wrapping a custom notification item data entity.
sealed class NCenterItemEntity {
    /**
     * Every variant wraps the same payload type, so only the class tells them apart. Because these
     * are data classes, two variants holding equal data are still not equal.
     */
    data class YanEUTransactionalNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanEULoyaltyNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanEUManagementNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanCORecognitionNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanCOInformativeNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanCOTransactionalNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanCOLoyaltyNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanCOManagementNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanITRecognitionNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    data class YanITInformativeNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
    /**
     * A new variant added here makes every exhaustive `when` over this sealed class without an
     * else branch stop compiling until it handles the new case.
     */
    data class YanITTransactionalNotificationEntity(val data: NCenterItemDataEntity.CustomNotificationItemDataEntity) : NCenterItemEntity()
}
