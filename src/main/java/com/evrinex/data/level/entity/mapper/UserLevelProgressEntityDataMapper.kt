package com.evrinex.data.level.entity.mapper

import com.evrinex.core.level.refactor.LevelProgress
import com.evrinex.data.level.refactor.LevelProgressEntity

/**
 * Maps the progress towards a level; null stays null.
 */
class UserLevelProgressEntityDataMapper {

    fun transform(entity: LevelProgressEntity?): LevelProgress? = entity?.let {
        LevelProgress(it.beginning, it.end, it.term, it.done, it.percents, it.finished)
    }
}
