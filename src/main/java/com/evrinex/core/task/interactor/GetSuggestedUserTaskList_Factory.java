/*
 * Supplies GetSuggestedUserTaskList use cases to Dagger's object graph. The factory keeps
 * providers for the user task repository, a thread executor and a post-execution thread. Each
 * get() call fetches a value from each provider and passes them to newInstance, which calls the
 * GetSuggestedUserTaskList constructor. No result is stored, so every call yields a separate
 * object.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class GetSuggestedUserTaskList_Factory implements Factory {
    private final Provider<UserTaskRepository> userTaskRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Stores the providers without resolving any of them.
     */
    public GetSuggestedUserTaskList_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.userTaskRepositoryProvider = userTaskRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetSuggestedUserTaskList get() {
        // Arguments go in repository, executor, post-execution thread order, matching the
        // constructor.
        return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static GetSuggestedUserTaskList_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetSuggestedUserTaskList_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Lets callers build the use case from ready values without providers.
     */
    public static GetSuggestedUserTaskList newInstance(UserTaskRepository userTaskRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetSuggestedUserTaskList(userTaskRepository, threadExecutor, postExecutionThread);
    }
}
