/*
 * Supplies ReDraftExternalLinkUnit instances for Dagger by holding one Provider for each
 * constructor argument. get pulls a repository, a thread executor and a post-execution thread from
 * those providers and passes them to newInstance, which calls the package-private constructor.
 * create is a static equivalent of the public constructor and takes the same three providers.
 */
package com.evrinex.core.task.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.task.repository.UserTaskRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReDraftExternalLinkUnit_Factory implements Factory {
  private final Provider<UserTaskRepository> userTaskRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReDraftExternalLinkUnit_Factory(
      Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userTaskRepositoryProvider = userTaskRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReDraftExternalLinkUnit get() {
    // Each call queries all three providers again, in constructor order, so whether the arguments
    // are shared between use cases depends on how those providers are bound.
    return newInstance(userTaskRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ReDraftExternalLinkUnit_Factory create(
      Provider<UserTaskRepository> userTaskRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReDraftExternalLinkUnit_Factory(userTaskRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from ready objects and bypasses the providers.
   */
  public static ReDraftExternalLinkUnit newInstance(UserTaskRepository userTaskRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ReDraftExternalLinkUnit(userTaskRepository, threadExecutor, postExecutionThread);
  }
}
