/*
 * Supplies GetReportsForReview use cases to Dagger's object graph. Providers for the review
 * repository, a thread executor and a post-execution thread are captured once. Each get() call
 * reads all three and forwards them through newInstance to the GetReportsForReview constructor.
 * Because no result is stored, repeated get() calls produce distinct use case objects.
 */
package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.review.repository.ReportReviewRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class GetReportsForReview_Factory implements Factory {
  private final Provider<ReportReviewRepository> reportReviewRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers as given and calls none of them, so construction places no demand on the
   * dependencies.
   */
  public GetReportsForReview_Factory(
      Provider<ReportReviewRepository> reportReviewRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.reportReviewRepositoryProvider = reportReviewRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetReportsForReview get() {
    // Arguments follow the constructor's order of repository, executor, then post-execution
    // thread.
    return newInstance(reportReviewRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetReportsForReview_Factory create(Provider<ReportReviewRepository> reportReviewRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetReportsForReview_Factory(reportReviewRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from ready values without any provider lookup.
   */
  public static GetReportsForReview newInstance(ReportReviewRepository reportReviewRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetReportsForReview(reportReviewRepository, threadExecutor, postExecutionThread);
  }
}
