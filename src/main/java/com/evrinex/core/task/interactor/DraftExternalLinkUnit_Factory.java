/*
 * Supplies DraftExternalLinkUnit use cases to Dagger's object graph. Three providers are held: the
 * user task repository, a thread executor and a post-execution thread. On each get() call their
 * current values are passed to newInstance, which invokes the package-private
 * DraftExternalLinkUnit constructor. Every call returns a new use case object.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DraftExternalLinkUnit_Factory implements Factory {
    private final Provider<UserTaskRepository> userTaskRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Stores the providers without calling them.
     */
    public DraftExternalLinkUnit_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.userTaskRepositoryProvider = userTaskRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DraftExternalLinkUnit get() {
        // Arguments follow the constructor's order of repository, executor, then post-execution
        // thread.
        return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static DraftExternalLinkUnit_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DraftExternalLinkUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Builds the use case from values the caller already holds, skipping the providers.
     */
    public static DraftExternalLinkUnit newInstance(UserTaskRepository userTaskRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new DraftExternalLinkUnit(userTaskRepository, threadExecutor, postExecutionThread);
    }
}
