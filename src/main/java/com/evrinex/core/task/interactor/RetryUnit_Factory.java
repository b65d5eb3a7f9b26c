/*
 * Feeds RetryUnit instances to Dagger from three stored Providers matching the constructor's
 * repository, thread executor and post-execution thread. get reads each provider and calls
 * newInstance. newInstance invokes the package-private constructor. create offers a static path to
 * the same factory as the public constructor.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class RetryUnit_Factory implements Factory {
  private final Provider<UserTaskRepository> userTaskRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RetryUnit_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userTaskRepositoryProvider = userTaskRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RetryUnit get() {
    // Every call asks each provider afresh, in constructor order; sharing of the returned objects
    // depends on how the providers are bound.
    return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RetryUnit_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RetryUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds a RetryUnit from supplied objects directly, without providers.
   */
  public static RetryUnit newInstance(UserTaskRepository userTaskRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new RetryUnit(userTaskRepository, threadExecutor, postExecutionThread);
  }
}
