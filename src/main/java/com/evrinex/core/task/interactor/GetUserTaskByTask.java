/*
 * Fetches all user tasks tied to one task as a UseCase. A task id is wrapped in Params, and
 * buildUseCaseObservable passes it to the repository's getUserTasksByTaskId. The result is a
 * BaseHydraCollection of UserTask rather than a single item. The executor and the post-execution
 * thread go to the UseCase base.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.task.model.UserTask;
import com.evrinex.core.task.repository.UserTaskRepository;

import io.reactivex.Observable;

@Deprecated
public class GetUserTaskByTask extends UseCase<BaseHydraCollection<UserTask>, GetUserTaskByTask.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private, so construction goes through GetUserTaskByTask_Factory or other code in
     * this package.
     */
    GetUserTaskByTask(UserTaskRepository userTaskRepository,
                      ThreadExecutor executor,
                      PostExecutionThread thread) {
        super(executor, thread);
        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<BaseHydraCollection<UserTask>> buildUseCaseObservable(Params params) {
        // A null params throws NullPointerException in getTaskId before any repository call.
        return userTaskRepository.getUserTasksByTaskId(Params.getTaskId(params));
    }

    public static final class Params {

        /**
         * The id of the parent task, not of a user task; it is stored without validation.
         */
        private final long taskId;

        private Params(long taskId) {
            this.taskId = taskId;
        }

        public static Params forTask(long taskId) {
            return new Params(taskId);
        }

        static long getTaskId(Params params) {
            return params.taskId;
        }
    }
}
