/*
 * Turns one feed record into the FeedItem subtype named by its type string. Only the nested entity
 * that subtype needs is converted, and the rest are ignored. A missing nested part or created_at
 * stays null, and an unknown type gives an empty item.
 */
package com.evrinex.data.feed.entity

import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.data.badge.entity.BadgeItemEntity
import com.evrinex.data.comment.entity.CommentEntity
import com.evrinex.data.discussions.entity.DiscussionEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.task.refactor.entity.UserTaskEntity
import com.evrinex.data.user.entity.UserEntity

/**
 * type is the only field without a default, so every record must carry it. Every other field
 * defaults to null when absent.
 */
data class FeedItemEntity(
    val user: UserEntity? = null,
    val comment: CommentEntity? = null,
    val post: DiscussionEntity? = null,
    val user_task: UserTaskEntity? = null,
    val badge: BadgeItemEntity? = null,
    val level: UserLevelEntity? = null,
    val created_at: String? = null,
    val type: String
) {

    /**
     * Matching is exact and case-sensitive. For example, "ext.task.completed" builds TaskCompleted
     * from user_task, and "ext.badge.awarded" reads only badge. Three types read user_task, and
     * both comment types read comment. Any other string falls to EmptyItem instead of throwing.
     */
    fun toModel(): FeedItem = when (type) {
        "ext.post.created" -> FeedItem.PostCreated(
            user = user?.toModel(),
            createdAt = created_at,
            discussion = post?.toModel()
        )

        "ext.post.comment.created" -> FeedItem.CommentPost(
            user = user?.toModel(),
            createdAt = created_at,
            comment = comment?.toModel()
        )

        "ext.task.comment.created" -> FeedItem.CommentTask(
            user = user?.toModel(),
            createdAt = created_at,
            comment = comment?.toModel()
        )

        "ext.task.completed" -> FeedItem.TaskCompleted(
            user = user?.toModel(),
            createdAt = created_at,
            userTask = user_task?.toModel()
        )

        "ext.level.achieved" -> FeedItem.Achieved(
            user = user?.toModel(),
            createdAt = created_at,
            userLevel = level?.toModel()
        )

        "ext.task.task_completion_points" -> FeedItem.PointsAwarded(
            user = user?.toModel(),
            createdAt = created_at,
            userTask = user_task?.toModel()
        )

        "ext.badge.awarded" -> FeedItem.BadgeAwarded(
            user = user?.toModel(),
            createdAt = created_at,
            badge = badge?.toModel()
        )

        "ext.task.started" -> FeedItem.TaskStarted(
            user = user?.toModel(),
            createdAt = created_at,
            userTask = user_task?.toModel()
        )

        else -> FeedItem.EmptyItem()
    }
}
