/*
 * Carries an id, whether it refers to task comments, and a total count.
 */
package app.comments

data class ShowCommentsState(
    val isTaskComments: Boolean,
    val id: Long,
    val totalCommentsCount: Int,
)
