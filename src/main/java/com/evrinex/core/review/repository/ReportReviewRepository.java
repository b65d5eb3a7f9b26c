package com.evrinex.core.review.repository;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.review.model.ReportReview;

import io.reactivex.Observable;

/**
 * Unit results that wait for a manager's review, and the two decisions on them.
 */
public interface ReportReviewRepository {

    /**
     * Pages are numbered from 1.
     */
    Observable<BaseHydraCollection<ReportReview>> getReportsForReview(int page);

    Observable<ReportReview> approveReport(long unitResultId);

    Observable<ReportReview> withholdReport(long unitResultId, String reason);
}
