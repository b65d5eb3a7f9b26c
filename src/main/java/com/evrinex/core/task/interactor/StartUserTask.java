/*
 * Exposes the repository's startUserTask call as a UseCase that emits UserTask rather than
 * UnitResult. Params holds only a task id, made through forTask. buildUseCaseObservable passes
 * that id to the repository and returns its Observable as is.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.task.model.UserTask;
import com.evrinex.core.task.repository.UserTaskRepository;

import io.reactivex.Observable;

@Deprecated
public class StartUserTask extends UseCase<UserTask, StartUserTask.Params> {

    private final UserTaskRepository userTaskRepository;

    /**
     * Package-private; other packages get instances from StartUserTask_Factory.
     */
    StartUserTask(UserTaskRepository userTaskRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userTaskRepository = userTaskRepository;
    }

    @Override
    public Observable<UserTask> buildUseCaseObservable(Params params) {
        // For example, Params.forTask(15L) leads to startUserTask(15).
        return userTaskRepository.startUserTask(Params.getId(params));
    }

    public static final class Params {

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
