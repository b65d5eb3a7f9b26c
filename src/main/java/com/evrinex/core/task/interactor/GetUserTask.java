/*
 * Loads a single user task by id as a UseCase. The id is wrapped in Params, and
 * buildUseCaseObservable passes it to the repository's getUserTaskById, returning that observable
 * unchanged. The executor and the post-execution thread go to the UseCase base.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.task.model.UserTask;
import com.evrinex.core.task.repository.UserTaskRepository;

import io.reactivex.Observable;

@Deprecated
public class GetUserTask extends UseCase<UserTask, GetUserTask.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private, so GetUserTask_Factory or other code in this package creates instances.
     */
    GetUserTask(UserTaskRepository userTaskRepository,
                ThreadExecutor executor,
                PostExecutionThread thread) {
        super(executor, thread);
        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UserTask> buildUseCaseObservable(Params params) {
        // A null params throws NullPointerException inside getId.
        return userTaskRepository.getUserTaskById(Params.getId(params));
    }

    public static final class Params {

        /**
         * The id is stored without range checks, so zero or negative values pass through.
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
