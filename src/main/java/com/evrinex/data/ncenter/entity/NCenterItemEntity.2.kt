package com.evrinex.data.ncenter.entity

import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.BadgeNotificationItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.CommentReplyNotificationItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.LevelNotificationItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.NewPostNotificationItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.PostCommentNotificationItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.TaskAvailableItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.TaskCompletedItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.TaskInReviewNotificationItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.TaskReportApprovedItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity.TaskReportRejectedItemDataEntity

// Nested notification entity types, each wrapping its own item data.
sealed class NCenterItemEntity {

    /**
     * Because the hierarchy is sealed, a when expression over it must handle every subtype, so
     * adding a subtype forces a new branch in each one.
     */
    data class BadgeNotificationEntity(val data: BadgeNotificationItemDataEntity) : NCenterItemEntity()
    data class LevelNotificationEntity(val data: LevelNotificationItemDataEntity) : NCenterItemEntity()
    data class TaskAvailableNotificationEntity(val data: TaskAvailableItemDataEntity) : NCenterItemEntity()
    data class TaskCompletedNotificationEntity(val data: TaskCompletedItemDataEntity) : NCenterItemEntity()
    data class TaskReportApprovedNotificationEntity(val data: TaskReportApprovedItemDataEntity) : NCenterItemEntity()
    data class TaskReportRejectedNotificationEntity(val data: TaskReportRejectedItemDataEntity) : NCenterItemEntity()
    /**
     * Admin review and user review wrap the same data type, so only the subclass records which
     * review the task is in. Any conversion has to keep the subclass, because the data alone
     * cannot tell them apart.
     */
    data class TaskInAdminReviewNotificationEntity(val data: TaskInReviewNotificationItemDataEntity) : NCenterItemEntity()
    /**
     * Generated equality checks the class as well as the data, so this entry and the admin entry
     * are never equal, even when they hold the same data.
     */
    data class TaskInUserReviewNotificationEntity(val data: TaskInReviewNotificationItemDataEntity) : NCenterItemEntity()
    data class CommentReplyNotificationEntity(val data: CommentReplyNotificationItemDataEntity) : NCenterItemEntity()
    data class NewPostNotificationEntity(val data: NewPostNotificationItemDataEntity) : NCenterItemEntity()
    data class NewPostCommentNotificationEntity(val data: PostCommentNotificationItemDataEntity) : NCenterItemEntity()
}
