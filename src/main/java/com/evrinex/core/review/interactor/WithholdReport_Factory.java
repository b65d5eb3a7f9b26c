package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.review.repository.ReportReviewRepository;

import inject.AdapterFactory;

/**
 * Produces a fresh WithholdReport for every get() call, wiring the review repository with the two
 * executors.
 */
public final class WithholdReport_Factory implements AdapterFactory {
    private final AdapterFactory<ReportReviewRepository> reportReviewRepositoryProvider;

    private final AdapterFactory<ThreadExecutor> threadExecutorProvider;

    private final AdapterFactory<PostExecutionThread> postExecutionThreadProvider;

    public WithholdReport_Factory(AdapterFactory<ReportReviewRepository> reportReviewRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        this.reportReviewRepositoryProvider = reportReviewRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public WithholdReport get() {
        // Providers are called left to right. If one throws, the later ones are not reached and no
        // use case is created.
        return newInstance(reportReviewRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static WithholdReport_Factory create(AdapterFactory<ReportReviewRepository> reportReviewRepositoryProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider, AdapterFactory<PostExecutionThread> postExecutionThreadProvider) {
        return new WithholdReport_Factory(reportReviewRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Direct construction path that bypasses the providers, using the same argument order as the
     * use case constructor.
     */
    public static WithholdReport newInstance(ReportReviewRepository reportReviewRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new WithholdReport(reportReviewRepository, threadExecutor, postExecutionThread);
    }
}
