/*
 * Supplies GetTaskPrograms use cases to Dagger's object graph. The three providers are stored at
 * construction and read only inside get(). Each get() call therefore fetches a repository, a
 * thread executor and a post-execution thread at that moment and hands them to newInstance, which
 * calls the constructor. No instance is kept, so every get() returns a new GetTaskPrograms object.
 */
package com.evrinex.core.program.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.program.repository.TaskProgramsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class GetTaskPrograms_Factory implements Factory {
    private final Provider<TaskProgramsRepository> taskProgramsRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only stores the providers; none of them is called until get() runs.
     */
    public GetTaskPrograms_Factory(Provider<TaskProgramsRepository> taskProgramsRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.taskProgramsRepositoryProvider = taskProgramsRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetTaskPrograms get() {
        // The arguments go in repository, executor, post-execution thread order, which must match
        // the GetTaskPrograms constructor parameters.
        return newInstance(taskProgramsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static GetTaskPrograms_Factory create(Provider<TaskProgramsRepository> taskProgramsRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetTaskPrograms_Factory(taskProgramsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Builds the use case directly from ready values, bypassing the providers.
     */
    public static GetTaskPrograms newInstance(TaskProgramsRepository taskProgramsRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetTaskPrograms(taskProgramsRepository, threadExecutor, postExecutionThread);
    }
}
