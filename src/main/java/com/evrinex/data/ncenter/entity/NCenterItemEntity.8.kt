/*
 * Models notification-center items as a closed set of variants, each wrapping exactly one data
 * payload. The transactional variant carries a transactions payload, while all other variants
 * carry the same custom-notification payload type. As a result, the variant class alone tells
 * consumers how to treat a payload whose shape is otherwise identical.
 */
package com.evrinex.data.ncenter.entity

/**
 * Being sealed, the eleven variants form a closed set, so a `when` listing all of them needs no
 * else branch.
 */
sealed class NCenterItemEntity() {
    data class TransactionalNCenterItemEntity(
        val data: NCenterItemDataEntity.TransactionsItemEntity
    ) : NCenterItemEntity()

    /**
     * Equality comes from the data class, so two variants wrapping equal payloads still compare
     * unequal because their classes differ.
     */
    data class RRRemainActiveNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class RRStepIntoSuccessNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class YanHybrisCustomNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class AmsoilCustomNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class YLBusinessUpdatesNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class YLEventUpdatesNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class YLNewAndPressUpdatesNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class YLProductUpdatesNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class YLPromotionUpdatesNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

    data class YLTechnicalAndDigitalUpdatesNotificationEntity(
        val data: NCenterItemDataEntity.CustomNotificationItemDataEntity
    ) : NCenterItemEntity()

}
