/*
 * Supplies ApproveReport use cases to Dagger's object graph. The factory holds providers for a
 * report review repository, a thread executor and a post-execution thread. It reads them only when
 * get() runs and passes the three values to newInstance, which calls the ApproveReport
 * constructor. Nothing is cached here, so each get() call yields a separate ApproveReport object.
 */
package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.review.repository.ReportReviewRepository;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ApproveReport_Factory implements Factory {
    private final Provider<ReportReviewRepository> reportReviewRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Stores the providers without calling them, so building the factory does not yet need any
     * dependency to be available.
     */
    public ApproveReport_Factory(Provider<ReportReviewRepository> reportReviewRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.reportReviewRepositoryProvider = reportReviewRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ApproveReport get() {
        // Argument order must match the ApproveReport constructor.
        return newInstance(reportReviewRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static ApproveReport_Factory create(Provider<ReportReviewRepository> reportReviewRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ApproveReport_Factory(reportReviewRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Lets callers build the use case from values they already hold.
     */
    public static ApproveReport newInstance(ReportReviewRepository reportReviewRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ApproveReport(reportReviewRepository, threadExecutor, postExecutionThread);
    }
}
