/*
 * Holds one leaderboard participant parsed with Gson and turns it into the core Participant model,
 * which PositionEntity builds for each ranked position.
 */
package com.evrinex.data.leaderboards.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.data.level.refactor.UserLevelEntity

data class ParticipantEntity(
    @SerializedName("@id") var hydraId: String? = null,
    @SerializedName("@type") var hydraType: String? = null,
    var id: Long = 0,
    var title: String? = null,
    var is_open: Boolean = false,
    var participants_count: Int = 0,
    var avatar: String? = null,
    var external_id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var full_name: String? = null,
    var online: Boolean = false,
    var level: UserLevelEntity? = null
) {

    fun toModel(): Participant {
        // Arguments are positional, so their order must match Participant's constructor; a null
        // level stays null.
        return Participant(
            id,
            title,
            is_open,
            participants_count,
            avatar,
            external_id,
            first_name,
            last_name,
            full_name,
            online,
            level?.toModel()
        )
    }
}
