/*
 * Fetches one page of combined user tasks from the repository on the IO dispatcher.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCombinedUserTasks(private val userTaskRepository: UserTaskRepository) {
    /**
     * Every filter, including null ones, is passed through unchanged, and the repository decides
     * what a null filter means.
     */
    suspend fun execute(
        page: Int,
        statuses: List<String>?,
        taskPrograms: List<Long>?,
        tags: List<Long>?,
        locked: Boolean?
    ) = withContext(Dispatchers.IO) {
        userTaskRepository.getCombinedTasks(page, statuses, taskPrograms, tags, locked)
    }
}
