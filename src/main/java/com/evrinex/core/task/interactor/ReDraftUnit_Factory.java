/*
 * Provides ReDraftUnit objects to Dagger through three stored Providers, one for each constructor
 * argument. get fetches a value from every provider and delegates to newInstance. newInstance is
 * the single place that calls the package-private ReDraftUnit constructor. The static create
 * method builds the factory with the same arguments as the public constructor.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReDraftUnit_Factory implements Factory {
  private final Provider<UserTaskRepository> userTaskRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReDraftUnit_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userTaskRepositoryProvider = userTaskRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReDraftUnit get() {
    // Providers are queried on every call, repository first; any reuse of the returned objects is
    // decided by their bindings, not here.
    return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ReDraftUnit_Factory create(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReDraftUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers build a ReDraftUnit from concrete objects without going through providers.
   */
  public static ReDraftUnit newInstance(UserTaskRepository userTaskRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ReDraftUnit(userTaskRepository, threadExecutor, postExecutionThread);
  }
}
