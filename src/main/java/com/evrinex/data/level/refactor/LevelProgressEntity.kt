/*
 * Carries one level's progress data and converts it to the core LevelProgress model.
 */
package com.evrinex.data.level.refactor

import com.evrinex.core.level.refactor.LevelProgress

data class LevelProgressEntity(
    val beginning: Int,
    val end: Int,
    val term: String,
    val done: Int,
    val percents: Int,
    val finished: Boolean
) {

    fun toModel(): LevelProgress {
        // Arguments are positional, so this order must match LevelProgress's constructor.
        return LevelProgress(
            beginning,
            end,
            term,
            done,
            percents,
            finished
        )
    }
}
