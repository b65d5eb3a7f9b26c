/*
 * Immutable data class that groups range bounds, a term, progress counts and a finished flag.
 */
package com.evrinex.core.level.refactor

data class LevelProgress(
    val beginning: Int,
    val end: Int,
    val term: String,
    val done: Int,
    val percents: Int,
    val finished: Boolean
)
