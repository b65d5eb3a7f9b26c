/*
 * Supplies CompleteUserTask use cases to Dagger's object graph. Providers for the user task
 * repository, the thread executor and the post-execution thread are stored at construction. Each
 * get() call reads all three and forwards them through newInstance to CompleteUserTask's
 * package-private constructor. That constructor is reachable only because this factory sits in the
 * same package.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class CompleteUserTask_Factory implements Factory {
    private final Provider<UserTaskRepository> userTaskRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only stores the providers, so no dependency is resolved when the factory is built.
     */
    public CompleteUserTask_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.userTaskRepositoryProvider = userTaskRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public CompleteUserTask get() {
        // A new CompleteUserTask is made on every call, because nothing is cached.
        return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static CompleteUserTask_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CompleteUserTask_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * The argument order here must match the CompleteUserTask constructor.
     */
    public static CompleteUserTask newInstance(UserTaskRepository userTaskRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new CompleteUserTask(userTaskRepository, threadExecutor, postExecutionThread);
    }
}
