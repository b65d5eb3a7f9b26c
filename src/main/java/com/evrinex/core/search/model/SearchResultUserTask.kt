/*
 * Pairs one found user task with its image model; either may be null.
 */
package com.evrinex.core.search.model

import com.evrinex.core.task.refactor.model.UserTask

data class SearchResultUserTask(
    val userTask: UserTask?,
    val resultModel: ResultModel?
)
