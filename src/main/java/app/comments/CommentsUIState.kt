/*
 * Flags for the comments screen, plus a comment count, its only mutable field.
 */
package app.comments

data class CommentsUIState(
    val isTaskScreen: Boolean,
    val isCommentsReadOnly: Boolean,
    var commentsCount: Int,
    val commentsEnabled: Boolean
)
