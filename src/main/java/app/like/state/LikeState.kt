/*
 * Like outcomes: Idle before any result, Completed with the like flag and count, and Error
 * carrying a message besides them.
 */
package app.like.state

internal sealed class LikeState {
    object Idle : LikeState()
    data class Completed(val isLiked: Boolean, val likesCount: Int) : LikeState()
    data class Error(val message: String, val isLiked: Boolean, val likesCount: Int) : LikeState()
}
