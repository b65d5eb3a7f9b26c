/*
 * Position list entries take the participant's id, or fall back to the position number when there
 * is no participant; the loader uses -1.
 */
package app.leaderboard2

import com.evrinex.core.leaderboards.model.Position

sealed class PositionItem(val id: Long) {
    data class UserPositionAttributes(val position: Position) : PositionItem(position.participant?.id ?: position.position)
    data class CommunityPositionAttributes(val position: Position) : PositionItem(position.participant?.id ?: position.position)
    object PositionLoaderItem : PositionItem(-1)
}
