/*
 * Supplies DraftUnit use cases to Dagger's object graph. Providers for the user task repository,
 * the thread executor and the post-execution thread are captured once. Each get() call resolves
 * all three and passes them through newInstance to DraftUnit's package-private constructor. No
 * instance is reused between calls.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DraftUnit_Factory implements Factory {
    private final Provider<UserTaskRepository> userTaskRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only assigns the providers; resolution is deferred to get().
     */
    public DraftUnit_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.userTaskRepositoryProvider = userTaskRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DraftUnit get() {
        // The argument order must match the DraftUnit constructor parameters.
        return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static DraftUnit_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DraftUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Builds the use case from dependencies the caller already holds.
     */
    public static DraftUnit newInstance(UserTaskRepository userTaskRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new DraftUnit(userTaskRepository, threadExecutor, postExecutionThread);
    }
}
