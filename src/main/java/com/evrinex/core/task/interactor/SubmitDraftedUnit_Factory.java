/*
 * Hands SubmitDraftedUnit instances to Dagger, keeping one Provider per constructor argument. get
 * reads the repository, thread executor and post-execution thread from those providers and calls
 * newInstance. newInstance invokes the package-private constructor. create is a static counterpart
 * of the public constructor with the same arguments.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class SubmitDraftedUnit_Factory implements Factory {
  private final Provider<UserTaskRepository> userTaskRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SubmitDraftedUnit_Factory(Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userTaskRepositoryProvider = userTaskRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SubmitDraftedUnit get() {
    // All three providers are asked on every call, repository first; whether arguments repeat
    // across instances depends on the provider bindings.
    return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SubmitDraftedUnit_Factory create(
      Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SubmitDraftedUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case straight from given objects without any provider.
   */
  public static SubmitDraftedUnit newInstance(UserTaskRepository userTaskRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SubmitDraftedUnit(userTaskRepository, threadExecutor, postExecutionThread);
  }
}
