/*
 * Supplies WithholdReport use cases to Dagger's object graph. It stores three providers: the
 * report review repository, a thread executor and a post-execution thread. On each get() call it
 * pulls a value from each provider and passes them to newInstance, which constructs
 * WithholdReport. Since no instance is retained, each call returns a fresh object.
 */
package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.review.repository.ReportReviewRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class WithholdReport_Factory implements Factory {
    private final Provider<ReportReviewRepository> reportReviewRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only assigns the providers; none is called until get() runs.
     */
    public WithholdReport_Factory(Provider<ReportReviewRepository> reportReviewRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.reportReviewRepositoryProvider = reportReviewRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public WithholdReport get() {
        // Argument order must match the WithholdReport constructor parameters.
        return newInstance(reportReviewRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static WithholdReport_Factory create(Provider<ReportReviewRepository> reportReviewRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new WithholdReport_Factory(reportReviewRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Builds the use case directly from already-obtained dependencies.
     */
    public static WithholdReport newInstance(ReportReviewRepository reportReviewRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new WithholdReport(reportReviewRepository, threadExecutor, postExecutionThread);
    }
}
