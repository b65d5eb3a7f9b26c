/*
 * Builds BindGoogleIdentity use cases for Dagger from three providers: the identity repository,
 * the thread executor and the post-execution thread. The container calls create once to get the
 * factory, then calls get each time it needs an instance, and get passes the three provided values
 * to newInstance.
 */
package com.evrinex.core.identity.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class BindGoogleIdentity_Factory implements Factory<com.evrinex.core.identity.interactor.BindGoogleIdentity> {
  /**
   * Each provider is asked for a value on every get call, not once when the factory is built.
   */
  private final Provider<com.evrinex.core.identity.repository.IdentityRepository> identityRepositoryProvider;

  private final Provider<com.evrinex.core.common.executor.ThreadExecutor> threadExecutorProvider;

  private final Provider<com.evrinex.core.common.executor.PostExecutionThread> postExecutionThreadProvider;

  public BindGoogleIdentity_Factory(Provider<com.evrinex.core.identity.repository.IdentityRepository> identityRepositoryProvider, Provider<com.evrinex.core.common.executor.ThreadExecutor> threadExecutorProvider, Provider<com.evrinex.core.common.executor.PostExecutionThread> postExecutionThreadProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Runs the constructor again on every call, so repeated calls return separate BindGoogleIdentity
   * objects. Each one holds whatever instances the providers return at that moment.
   */
  @Override
  public com.evrinex.core.identity.interactor.BindGoogleIdentity get() {
    return newInstance(identityRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get runs.
   */
  public static BindGoogleIdentity_Factory create(Provider<com.evrinex.core.identity.repository.IdentityRepository> identityRepositoryProvider, Provider<com.evrinex.core.common.executor.ThreadExecutor> threadExecutorProvider, Provider<com.evrinex.core.common.executor.PostExecutionThread> postExecutionThreadProvider) {
    return new BindGoogleIdentity_Factory(identityRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from ready values without going through any provider, and passes
   * the arguments in constructor order.
   */
  public static com.evrinex.core.identity.interactor.BindGoogleIdentity newInstance(com.evrinex.core.identity.repository.IdentityRepository identityRepository, com.evrinex.core.common.executor.ThreadExecutor threadExecutor, com.evrinex.core.common.executor.PostExecutionThread postExecutionThread) {
    return new com.evrinex.core.identity.interactor.BindGoogleIdentity(identityRepository, threadExecutor, postExecutionThread);
  }
}
