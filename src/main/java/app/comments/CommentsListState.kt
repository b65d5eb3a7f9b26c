/*
 * Pairs a list of comment items with a total comment count.
 */
package app.comments

data class CommentsListState(
    val comments: List<CommentItem>,
    val totalCommentsCount: Int
)
