/*
 * Holds a rank with its points, counts and top positions, and converts it into the core Rank
 * model.
 */
package com.evrinex.data.leaderboards.entity

import com.evrinex.core.leaderboards.model.Rank

data class RankEntity(
    var rank: Long = 0,
    var points: Int = 0,
    var participants_count: Int = 0,
    var data_attribute_values: List<String>,
    var top_positions: List<PositionEntity>? = null
) {

    fun toModel(): Rank {
        // A null top_positions list stays null, not empty.
        return Rank(
            rank,
            points,
            participants_count,
            data_attribute_values,
            top_positions?.map { it.toModel() })
    }
}
