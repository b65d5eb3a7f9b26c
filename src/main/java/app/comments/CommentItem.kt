package app.comments

import com.evrinex.core.comment.model.Comment

/**
 * Plain copy() shares the mutable replies list with the original; deepCopy rebuilds it
 * recursively.
 */
data class CommentItem(
    var comment: Comment? = null,
    val isLoader: Boolean = false,
    val replies: MutableList<CommentItem> = mutableListOf(),
    var replyPage: Int = 1
) {
    /**
     * Creates a deep copy of this [CommentItem], copying nested [comment] and recursively [replies].
     */
    fun deepCopy(): CommentItem = copy(
        comment = comment?.copy(),
        replies = replies.map { it.deepCopy() }.toMutableList()
    )
}
