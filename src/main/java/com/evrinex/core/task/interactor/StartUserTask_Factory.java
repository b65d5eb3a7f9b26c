/*
 * Produces StartUserTask instances for Dagger from three stored Providers, one for each
 * constructor argument. get pulls a repository, thread executor and post-execution thread and
 * hands them to newInstance. newInstance calls the package-private constructor. The static create
 * builds the factory from the same three providers as the public constructor.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class StartUserTask_Factory implements Factory {
  private final Provider<UserTaskRepository> userTaskRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public StartUserTask_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userTaskRepositoryProvider = userTaskRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public StartUserTask get() {
    // Providers are consulted again on each call, in constructor order, so repeated get calls can
    // return use cases sharing or not sharing dependencies according to the bindings.
    return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static StartUserTask_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new StartUserTask_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Creates the use case from given objects, bypassing the providers entirely.
   */
  public static StartUserTask newInstance(UserTaskRepository userTaskRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new StartUserTask(userTaskRepository, threadExecutor, postExecutionThread);
  }
}
