package com.evrinex.data.level.entity.mapper

import com.evrinex.core.level.model.UserLevel
import com.evrinex.data.level.refactor.UserLevelEntity

/**
 * Maps a user's level to the legacy [UserLevel]; null stays null.
 */
class UserLevelEntityDataMapper {

    fun transform(entity: UserLevelEntity?): UserLevel? = entity?.let {
        UserLevel().apply {
            title = it.title
            goalTitle = it.goal_title
            color = it.color
            finished = it.finished
            percents = it.percents
        }
    }
}
