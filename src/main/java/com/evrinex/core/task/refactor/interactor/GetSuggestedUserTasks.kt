/*
 * Loads suggested user tasks for the given id from the repository, with the call moved onto the IO
 * dispatcher.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSuggestedUserTasks(private val userTaskRepository: UserTaskRepository) {
    suspend operator fun invoke(id: Long) = withContext(Dispatchers.IO) {
        userTaskRepository.getSuggestedUserTasks(id)
    }
}
