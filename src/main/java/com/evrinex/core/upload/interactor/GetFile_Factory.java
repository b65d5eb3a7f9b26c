package com.evrinex.core.upload.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.upload.repository.UploadRepository;

import ff.a_2;

/**
 * Every get() builds a new GetFile. Nothing is cached, so each call gives a separate instance with
 * freshly resolved dependencies.
 */
public final class GetFile_Factory implements a_2 {
  private final a_2<UploadRepository> uploadRepositoryProvider;

  private final a_2<ThreadExecutor> threadExecutorProvider;

  private final a_2<PostExecutionThread> postExecutionThreadProvider;

  public GetFile_Factory(a_2<UploadRepository> uploadRepositoryProvider, a_2<ThreadExecutor> threadExecutorProvider, a_2<PostExecutionThread> postExecutionThreadProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFile get() {
    // The providers are queried in the same order as the GetFile constructor arguments. Keep this
    // call aligned with newInstance when the constructor changes.
    return newInstance(uploadRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFile_Factory create(a_2<UploadRepository> uploadRepositoryProvider, a_2<ThreadExecutor> threadExecutorProvider, a_2<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFile_Factory(uploadRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetFile newInstance(UploadRepository uploadRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetFile(uploadRepository, threadExecutor, postExecutionThread);
  }
}
