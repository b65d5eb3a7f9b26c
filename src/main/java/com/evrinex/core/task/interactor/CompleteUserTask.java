/*
 * Completes a user task as a UseCase. The caller wraps the task id in Params, and
 * buildUseCaseObservable passes that id to the repository's completeUserTask, returning its
 * observable unchanged. The executor and the post-execution thread go to the UseCase base.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.task.model.UserTask;
import com.evrinex.core.task.repository.UserTaskRepository;

import io.reactivex.Observable;

@Deprecated
public class CompleteUserTask extends UseCase<UserTask, CompleteUserTask.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private, so instances are made through CompleteUserTask_Factory or by other code in
     * this package.
     */
    CompleteUserTask(UserTaskRepository userTaskRepository,
                     ThreadExecutor executor,
                     PostExecutionThread thread) {
        super(executor, thread);
        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UserTask> buildUseCaseObservable(Params params) {
        // If params is null, getId throws NullPointerException before the repository is reached.
        return userTaskRepository.completeUserTask(Params.getId(params));
    }

    public static final class Params {

        /**
         * Any long, including zero or negative, is stored without checks.
         */
        private final long id;

        private Params(long id) {
            this.id = id;
        }

        public static Params forTask(long id) {
            return new Params(id);
        }

        static long getId(Params params) {
            return params.id;
        }
    }
}
