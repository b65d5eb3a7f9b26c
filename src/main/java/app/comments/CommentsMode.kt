/*
 * Distinguishes two comment contexts as enum constants: DISCUSSION and TASK.
 */
package app.comments

enum class CommentsMode {
    DISCUSSION, TASK
}
