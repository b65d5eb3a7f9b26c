/*
 * Use case that withholds one unit result with a reason: Params.forReport pairs the id and reason,
 * and buildUseCaseObservable hands both to ReportReviewRepository.withholdReport, returning its
 * Observable<ReportReview>.
 */
package com.evrinex.core.review.interactor;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.common.interactor.UseCase;
import com.evrinex.core.review.model.ReportReview;
import com.evrinex.core.review.repository.ReportReviewRepository;

import io.reactivex.Observable;

/**
 * Withholds (rejects) one reviewed unit result, with the reason the manager typed. Construction
 * outside this package goes through WithholdReport_Factory.
 */
public class WithholdReport extends UseCase<ReportReview, WithholdReport.Params> {

    private final ReportReviewRepository reportReviewRepository;

    WithholdReport(ReportReviewRepository reportReviewRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.reportReviewRepository = reportReviewRepository;
    }

    @Override
    public Observable<ReportReview> buildUseCaseObservable(Params params) {
        // Reads the private Params fields directly, which Java permits inside the enclosing class;
        // null params throw NullPointerException.
        return reportReviewRepository.withholdReport(params.id, params.reason);
    }

    public static final class Params {

        private final long id;
        /**
         * Stored as given, null included; nothing in this class checks the reason.
         */
        private final String reason;

        private Params(long id, String reason) {
            this.id = id;
            this.reason = reason;
        }

        public static Params forReport(long id, String reason) {
            return new Params(id, reason);
        }
    }
}
