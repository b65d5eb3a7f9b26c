package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;

import inject.AdapterFactory;

/**
 * Source of CompleteUserTask instances. The use case constructor is package-private, so code
 * outside this package builds it through here.
 */
public final class CompleteUserTask_Factory implements AdapterFactory {
    private final AdapterFactory<UserTaskRepository> userTaskRepositoryProvider;

    private final AdapterFactory<ThreadExecutor> threadExecutorProvider;

    private final AdapterFactory<PostExecutionThread> postExecutionThreadProvider;

    public CompleteUserTask_Factory(AdapterFactory<UserTaskRepository> userTaskRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        this.userTaskRepositoryProvider = userTaskRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public CompleteUserTask get() {
        // Returns a new use case per call, with each provider queried again.
        return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static CompleteUserTask_Factory create(AdapterFactory<UserTaskRepository> userTaskRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        return new CompleteUserTask_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Public route to the package-private constructor when the dependencies are already at hand.
     */
    public static CompleteUserTask newInstance(UserTaskRepository userTaskRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new CompleteUserTask(userTaskRepository, threadExecutor, postExecutionThread);
    }
}
