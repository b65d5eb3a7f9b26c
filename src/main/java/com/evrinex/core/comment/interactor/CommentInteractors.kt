/*
 * Bundles the nine comment use cases into one value so callers can take them as a single
 * dependency instead of nine separate constructor arguments.
 */
package com.evrinex.core.comment.interactor

data class CommentInteractors(
    val deleteComment: DeleteComment,
    val getDiscussionCommentReplies: GetDiscussionCommentReplies,
    val getDiscussionComments: GetDiscussionComments,
    val getDiscussionCommentsPreview: GetDiscussionCommentsPreview,
    val getTaskCommentReplies: GetTaskCommentReplies,
    val getTaskComments: GetTaskComments,
    val getTaskCommentsPreview: GetTaskCommentsPreview,
    val sendCommentToDiscussion: SendCommentToDiscussion,
    val sendCommentToTask: SendCommentToTask
)
