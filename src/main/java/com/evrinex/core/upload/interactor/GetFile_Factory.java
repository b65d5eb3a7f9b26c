/*
 * Builds GetFile use cases for Dagger from an UploadRepository, a ThreadExecutor and a
 * PostExecutionThread. create() only stores the three providers, and nothing is resolved until
 * get() runs. Each get() asks every provider once, in the order repository, executor,
 * post-execution thread, and returns a new GetFile. newInstance() does the same construction with
 * arguments that are already resolved, so code holding the dependencies can skip the providers.
 */
package com.evrinex.core.upload.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.upload.repository.UploadRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class GetFile_Factory implements Factory {
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFile_Factory(Provider<UploadRepository> uploadRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFile get() {
    return newInstance(uploadRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFile_Factory create(Provider<UploadRepository> uploadRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFile_Factory(uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetFile newInstance(UploadRepository uploadRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetFile(uploadRepository, threadExecutor, postExecutionThread);
  }
}
