/*
 * Creates the Retrofit service for baseUrl once, in the package-private constructor; each method
 * returns the service's Observable without mapping, retries or caching.
 */
package com.evrinex.data.review.network;

import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.common.network.RetrofitServiceCreator;
import com.evrinex.data.review.entity.ReportReviewEntity;
import com.evrinex.data.review.entity.WithholdReasonEntity;

import io.reactivex.Observable;

/**
 * Forwards every call unchanged to the Retrofit-generated service.
 */
public class ReportReviewApiImpl implements ReportReviewApi {

  private final ReportReviewApi reviewApi;

  ReportReviewApiImpl(RetrofitServiceCreator retrofitServiceCreator, String baseUrl) {
    reviewApi = retrofitServiceCreator.createService(ReportReviewApi.class, baseUrl);
  }

  /**
   * The page number goes out as the page query parameter next to the fixed status[]=in_review
   * filter.
   */
  @Override
  public Observable<HydraEntityCollection<ReportReviewEntity>> getReportsForReview(int page) {
    return reviewApi.getReportsForReview(page);
  }

  @Override
  public Observable<ReportReviewEntity> approveReport(long resultId) {
    return reviewApi.approveReport(resultId);
  }

  /**
   * The reason object is sent as the PUT body, and resultId fills the path.
   */
  @Override
  public Observable<ReportReviewEntity> withholdReport(long resultId, WithholdReasonEntity reason) {
    return reviewApi.withholdReport(resultId, reason);
  }
}
