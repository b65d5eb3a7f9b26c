package com.evrinex.data.review.network;

import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.review.entity.ReportReviewEntity;
import com.evrinex.data.review.entity.WithholdReasonEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Report review for managers: the unit results in review, and the approve and reject transitions
 * of one result (the "approve" and "reject" workflow transitions of a unit result).
 */
public interface ReportReviewApi {

  @GET("api/unit_results?status[]=in_review")
  Observable<HydraEntityCollection<ReportReviewEntity>> getReportsForReview(@Query("page") int page);

  @PUT("api/unit_results/{result_id}/approve")
  Observable<ReportReviewEntity> approveReport(@Path("result_id") long resultId);

  @PUT("api/unit_results/{result_id}/reject")
  Observable<ReportReviewEntity> withholdReport(@Path("result_id") long resultId,
      @Body WithholdReasonEntity reason);
}
