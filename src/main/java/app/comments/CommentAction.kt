/*
 * Lists the user intents a comments screen can send, each carrying the ids it needs.
 */
package app.comments

sealed class CommentAction {
    object Dismiss : CommentAction()
    data class ReplyClick(val commentHydraId: String) : CommentAction()
    /**
     * parentCommentId defaults to null and stays mutable after construction.
     */
    data class FlagClick(val commentId: Long, var parentCommentId: Long? = null) : CommentAction()
    data class DeleteClick(val commentId: Long, var parentCommentId: Long? = null) : CommentAction()
    data class LikeClick(val commentId: Long, var parentCommentId: Long? = null) : CommentAction()
    data class LoadReplies(val commentHydraId: String) : CommentAction()
}
