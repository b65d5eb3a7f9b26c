package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.review.repository.ReportReviewRepository;

import inject.AdapterFactory;

/**
 * Supplies ApproveReport instances. It holds only providers, so no dependency is resolved until
 * get() runs.
 */
public final class ApproveReport_Factory implements AdapterFactory {
    private final AdapterFactory<ReportReviewRepository> reportReviewRepositoryProvider;

    private final AdapterFactory<ThreadExecutor> threadExecutorProvider;

    private final AdapterFactory<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Providers are stored as given, with no null checks. A null one fails only when get() is
     * called.
     */
    public ApproveReport_Factory(AdapterFactory<ReportReviewRepository> reportReviewRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        this.reportReviewRepositoryProvider = reportReviewRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ApproveReport get() {
        // Arguments follow the ApproveReport constructor order: repository, thread executor,
        // post-execution thread.
        return newInstance(reportReviewRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static ApproveReport_Factory create(AdapterFactory<ReportReviewRepository> reportReviewRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        return new ApproveReport_Factory(reportReviewRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static ApproveReport newInstance(ReportReviewRepository reportReviewRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ApproveReport(reportReviewRepository, threadExecutor, postExecutionThread);
    }
}
