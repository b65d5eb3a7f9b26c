package com.evrinex.core.program.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.program.repository.TaskProgramsRepository;

import inject.AdapterFactory;

/**
 * Builds GetTaskPrograms from three providers. Each call to get() yields a separate use case
 * rather than a shared one.
 */
public final class GetTaskPrograms_Factory implements AdapterFactory {
    private final AdapterFactory<TaskProgramsRepository> taskProgramsRepositoryProvider;

    private final AdapterFactory<ThreadExecutor> threadExecutorProvider;

    private final AdapterFactory<PostExecutionThread> postExecutionThreadProvider;

    public GetTaskPrograms_Factory(AdapterFactory<TaskProgramsRepository> taskProgramsRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        this.taskProgramsRepositoryProvider = taskProgramsRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetTaskPrograms get() {
        // Every provider is asked again on each call, so whatever scoping the providers apply
        // decides whether dependencies are shared between instances.
        return newInstance(taskProgramsRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static GetTaskPrograms_Factory create(AdapterFactory<TaskProgramsRepository> taskProgramsRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        return new GetTaskPrograms_Factory(taskProgramsRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Lets callers that already hold the dependencies build the use case without going through
     * providers.
     */
    public static GetTaskPrograms newInstance(TaskProgramsRepository taskProgramsRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetTaskPrograms(taskProgramsRepository, threadExecutor, postExecutionThread);
    }
}
