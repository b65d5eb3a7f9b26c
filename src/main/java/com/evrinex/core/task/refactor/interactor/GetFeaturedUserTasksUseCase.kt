/*
 * Loads featured user tasks from the repository on the IO dispatcher, optionally for one
 * community.
 */
package com.evrinex.core.task.refactor.interactor

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFeaturedUserTasksUseCase(private val userTaskRepository: UserTaskRepository) {

    /**
     * communityId defaults to null and is forwarded as is.
     */
    suspend operator fun invoke(communityId: Long? = null) =
        withContext(Dispatchers.IO) { userTaskRepository.getFeaturedUserTasks(communityId) }
}
