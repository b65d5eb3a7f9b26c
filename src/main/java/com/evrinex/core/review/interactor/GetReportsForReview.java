/*
 * Use case that fetches one page of reports for review: Params.forPage wraps a page number, and
 * buildUseCaseObservable passes it to ReportReviewRepository.getReportsForReview and returns that
 * Observable of a BaseHydraCollection.
 */
package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.review.model.ReportReview;
import com.evrinex.core.review.repository.ReportReviewRepository;

import io.reactivex.Observable;

/**
 * Fetches one page of the reports waiting for review. Construction outside this package goes
 * through GetReportsForReview_Factory.
 */
public class GetReportsForReview extends UseCase<BaseHydraCollection<ReportReview>, GetReportsForReview.Params> {

    private final ReportReviewRepository reportReviewRepository;

    GetReportsForReview(ReportReviewRepository reportReviewRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.reportReviewRepository = reportReviewRepository;
    }

    @Override
    public Observable<BaseHydraCollection<ReportReview>> buildUseCaseObservable(Params params) {
        // The page goes through unchanged; since the repository numbers pages from 1, forPage(1)
        // asks for the first page. Null params throw NullPointerException in getPage.
        return reportReviewRepository.getReportsForReview(Params.getPage(params));
    }

    /**
     * Immutable holder; forPage is the only way to build one.
     */
    public static final class Params {

        private final int page;

        private Params(int page) {
            this.page = page;
        }

        public static Params forPage(int page) {
            return new Params(page);
        }

        static int getPage(Params params) {
            return params.page;
        }
    }
}
