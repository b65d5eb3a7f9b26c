/*
 * Models the kinds of feed entry as a closed hierarchy of ten data classes, each carrying the
 * shared user and createdAt plus at most one payload, so consumers can switch over them with an
 * exhaustive when.
 */
package com.evrinex.core.feed.refactor.model

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.comment.model.Comment
import com.evrinex.core.common.model.BaseHydraItem
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.level.refactor.UserLevel
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.user.model.User

/**
 * FeedItem is the sealed class for all feed items of Hydra
 */
sealed class FeedItem : BaseHydraItem() {
    /**
     * Every parameter defaults to null, so a variant can be built from partial data and readers
     * must handle a missing payload.
     */
    data class PostCreated(
        override val user: User? = null,
        override val createdAt: String? = null,
        val discussion: Discussion? = null,
    ) : FeedItem()

    /**
     * Same UserTask payload as PointsAwarded and TaskStarted; only the variant type tells them
     * apart, including for equality.
     */
    data class TaskCompleted(
        override val user: User? = null,
        override val createdAt: String? = null,
        val userTask: UserTask? = null,
    ) : FeedItem()

    data class PointsAwarded(
        override val user: User? = null,
        override val createdAt: String? = null,
        val userTask: UserTask? = null,
    ) : FeedItem()

    data class TaskStarted(
        override val user: User? = null,
        override val createdAt: String? = null,
        val userTask: UserTask? = null,
    ) : FeedItem()

    /**
     * Shares the Comment payload with CommentPost; only the type differs.
     */
    data class CommentTask(
        override val user: User? = null,
        override val createdAt: String? = null,
        val comment: Comment? = null,
    ) : FeedItem()

    data class CommentPost(
        override val user: User? = null,
        override val createdAt: String? = null,
        val comment: Comment? = null,
    ) : FeedItem()

    data class BadgeAwarded(
        override val user: User? = null,
        override val createdAt: String? = null,
        val badge: BadgeItem? = null,
    ) : FeedItem()

    data class Achieved(
        override val user: User? = null,
        override val createdAt: String? = null,
        val userLevel: UserLevel? = null,
    ) : FeedItem()

    /**
     * EmptyItem and LoadMore carry no payload, only the shared fields.
     */
    data class EmptyItem(
        override val user: User? = null,
        override val createdAt: String? = null,
    ) : FeedItem()

    data class LoadMore(
        override val user: User? = null,
        override val createdAt: String? = null,
    ) : FeedItem()

    /**
     * Abstract, so every variant must supply both; createdAt stays an unparsed String here.
     */
    abstract val createdAt: String?
    abstract val user: User?
}
