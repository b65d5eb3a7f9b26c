/*
 * Use case that approves one unit result: callers wrap its id with Params.forReport, and
 * buildUseCaseObservable unwraps it and returns the Observable<ReportReview> from
 * ReportReviewRepository.approveReport.
 */
package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.review.model.ReportReview;
import com.evrinex.core.review.repository.ReportReviewRepository;

import io.reactivex.Observable;

/**
 * Approves one reviewed unit result by its id. Construction outside this package goes through
 * ApproveReport_Factory.
 */
public class ApproveReport extends UseCase<ReportReview, ApproveReport.Params> {

    private final ReportReviewRepository reportReviewRepository;

    /**
     * Package-private; the executor and post-execution thread go to the UseCase base.
     */
    ApproveReport(ReportReviewRepository reportReviewRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.reportReviewRepository = reportReviewRepository;
    }

    @Override
    public Observable<ReportReview> buildUseCaseObservable(Params params) {
        // Null params throw NullPointerException inside getId, before the repository is called.
        return reportReviewRepository.approveReport(Params.getId(params));
    }

    /**
     * Only forReport can create Params, and only this package can read the id back through getId.
     */
    public static final class Params {

        private final long id;

        private Params(long id) {
            this.id = id;
        }

        public static Params forReport(long id) {
            return new Params(id);
        }

        static long getId(Params params) {
            return params.id;
        }
    }
}
