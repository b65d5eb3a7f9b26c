/*
 * Loads grouped user tasks from the repository, running the call on the IO dispatcher.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetGroupedUserTasksUseCase(private val userTaskRepository: UserTaskRepository) {

    /**
     * Both arguments go straight to the repository, and communityId is null when omitted.
     */
    suspend operator fun invoke(showOnlyActivePrograms: Boolean, communityId: Long? = null) = withContext(Dispatchers.IO) {
        userTaskRepository.getGroupedUserTasks(showOnlyActivePrograms, communityId)
    }
}
