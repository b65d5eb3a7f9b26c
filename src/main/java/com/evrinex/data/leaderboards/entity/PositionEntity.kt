/*
 * Holds one ranked leaderboard entry and converts it, with its participant, into the core Position
 * model; RankEntity maps its top_positions through this.
 */
package com.evrinex.data.leaderboards.entity

import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.data.common.entity.BaseHydraEntityItem

data class PositionEntity(
    var position: Long = 0,
    var participant: ParticipantEntity,
    var direction: Int = 0,
    var participant_type: String? = null
) : BaseHydraEntityItem() {

    fun toModel(): Position {
        // Any participant_type other than exactly "user" or "community", including null or other
        // casing, becomes TYPE_UNKNOWN.
        val participantType = when (participant_type) {
            "user" -> Leaderboard.ParticipantType.TYPE_USER
            "community" -> Leaderboard.ParticipantType.TYPE_COMMUNITY
            else -> Leaderboard.ParticipantType.TYPE_UNKNOWN
        }
        return Position(
            position,
            participant.toModel(),
            direction,
            participantType
        )
    }
}
