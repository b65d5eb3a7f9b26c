/*
 * Supplies SubmitUnit instances to Dagger from three stored Providers matching the constructor's
 * arguments. get pulls one value from each provider and delegates to newInstance. newInstance
 * calls the package-private SubmitUnit constructor. The static create builds the factory just as
 * the public constructor does.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class SubmitUnit_Factory implements Factory {
  private final Provider<UserTaskRepository> userTaskRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SubmitUnit_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userTaskRepositoryProvider = userTaskRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SubmitUnit get() {
    // Each call queries every provider again, in constructor order, so dependency sharing follows
    // the bindings behind them.
    return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SubmitUnit_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SubmitUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Makes a SubmitUnit directly from supplied objects, skipping the providers.
   */
  public static SubmitUnit newInstance(UserTaskRepository userTaskRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SubmitUnit(userTaskRepository, threadExecutor, postExecutionThread);
  }
}
