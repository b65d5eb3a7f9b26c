/*
 * Use case that forwards to TaskProgramsRepository.getTaskPrograms and hands back its Observable
 * of a BaseHydraCollection of legacy TaskProgram items unchanged. It needs no input, so its
 * parameter type is Void.
 */
package com.evrinex.core.program.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.program.model.TaskProgram;
import com.evrinex.core.program.repository.TaskProgramsRepository;

import io.reactivex.Observable;

/**
 * Deprecated. Loads the task programs of the signed-in user; takes no parameters.
 */
@Deprecated
public class GetTaskPrograms extends UseCase<BaseHydraCollection<TaskProgram>, Void> {

    private final TaskProgramsRepository taskProgramsRepository;

    /**
     * Package-private, so only code in this package can build it; the executor and post-execution
     * thread go to the UseCase base.
     */
    GetTaskPrograms(TaskProgramsRepository taskProgramsRepository,
                    ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.taskProgramsRepository = taskProgramsRepository;
    }

    @Override
    public Observable<BaseHydraCollection<TaskProgram>> buildUseCaseObservable(Void params) {
        // params is ignored; since Void has no instances, callers pass null.
        return taskProgramsRepository.getTaskPrograms();
    }
}
