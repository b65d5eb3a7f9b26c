/*
 * Wraps the repository's suggested-task query as a reactive use case keyed by a task id. Callers
 * build Params with forTask, and buildUseCaseObservable passes that id straight to the repository
 * and returns its Observable unchanged.
 */
package com.evrinex.core.task.interactor

import com.evrinex.core.common.executor.PostExecutionThread
import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.core.common.interactor.UseCase
import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.task.model.UserTask
import com.evrinex.core.task.repository.UserTaskRepository
import io.reactivex.Observable

/**
 * Use case implementation for retrieving suggested user tasks
 */
class GetSuggestedUserTaskList
constructor(
    private val userTaskRepository: UserTaskRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<BaseHydraCollection<UserTask>, GetSuggestedUserTaskList.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<BaseHydraCollection<UserTask>> {
        return userTaskRepository.getSuggestedTasks(params.userTaskId)
    }

    // The private constructor leaves forTask as the only way to create Params.
    class Params private constructor(val userTaskId: Long) {
        companion object {
            fun forTask(userTaskId: Long): Params {
                return Params(userTaskId)
            }
        }
    }
}
