package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;

import inject.AdapterFactory;

/**
 * Builds DraftExternalLinkUnit, whose constructor is package-private, from a user task repository
 * and two executors.
 */
public final class DraftExternalLinkUnit_Factory implements AdapterFactory {
    private final AdapterFactory<UserTaskRepository> userTaskRepositoryProvider;

    private final AdapterFactory<ThreadExecutor> threadExecutorProvider;

    private final AdapterFactory<PostExecutionThread> postExecutionThreadProvider;

    public DraftExternalLinkUnit_Factory(AdapterFactory<UserTaskRepository> userTaskRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        this.userTaskRepositoryProvider = userTaskRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DraftExternalLinkUnit get() {
        // Providers are read on every call, in constructor order, and a fresh use case is returned
        // each time.
        return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static DraftExternalLinkUnit_Factory create(AdapterFactory<UserTaskRepository> userTaskRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        return new DraftExternalLinkUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Use this when the three dependencies are already resolved. It skips the providers entirely.
     */
    public static DraftExternalLinkUnit newInstance(UserTaskRepository userTaskRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new DraftExternalLinkUnit(userTaskRepository, threadExecutor, postExecutionThread);
    }
}
