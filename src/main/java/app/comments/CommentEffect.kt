/*
 * Effects for the comments screen: scroll to a position, or show flag reasons for a comment.
 */
package app.comments

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.flag.model.FlagReason

sealed class CommentEffect {
    data class ScrollToPosition(val position: Int) : CommentEffect()
    data class ShowReasonsDialog(val reasons: List<FlagReason>, val comment: Comment) : CommentEffect()
}
