/*
 * Fetches the review page and sends approve and reject requests through the api the factory
 * returns, mapping each answer into core review models.
 */
package com.evrinex.data.review.repository;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.review.model.ReportReview;
import com.evrinex.core.review.repository.ReportReviewRepository;
import com.evrinex.data.review.entity.mapper.ReportReviewCollectionDataMapper;
import com.evrinex.data.review.entity.mapper.WithholdReasonMapper;
import com.evrinex.data.review.repository.datasource.ReportReviewDataStoreFactory;

import io.reactivex.Observable;

public class ReportReviewDataRepository implements ReportReviewRepository {

  /**
   * create always returns the one injected api, so each call here reaches the network.
   */
  private final ReportReviewDataStoreFactory dataStoreFactory;
  private final ReportReviewCollectionDataMapper reportReviewCollectionDataMapper;
  private final WithholdReasonMapper withholdReasonMapper;

  ReportReviewDataRepository(ReportReviewDataStoreFactory dataStoreFactory,
      ReportReviewCollectionDataMapper reportReviewCollectionDataMapper,
      WithholdReasonMapper withholdReasonMapper) {
    this.dataStoreFactory = dataStoreFactory;
    this.reportReviewCollectionDataMapper = reportReviewCollectionDataMapper;
    this.withholdReasonMapper = withholdReasonMapper;
  }

  /**
   * The same transform method reference resolves by element type: here to the page overload, below
   * to the single-result one, so changing an api's return type changes which mapping runs.
   */
  @Override
  public Observable<BaseHydraCollection<ReportReview>> getReportsForReview(int page) {
    return dataStoreFactory.create().getReportsForReview(page)
        .map(reportReviewCollectionDataMapper::transform);
  }

  @Override
  public Observable<ReportReview> approveReport(long unitResultId) {
    return dataStoreFactory.create().approveReport(unitResultId)
        .map(reportReviewCollectionDataMapper::transform);
  }

  /**
   * The plain reason string is wrapped by WithholdReasonMapper before the call; unitResultId fills
   * the result_id path segment for both approve and reject.
   */
  @Override
  public Observable<ReportReview> withholdReport(long unitResultId, String reason) {
    return dataStoreFactory.create().withholdReport(unitResultId, withholdReasonMapper.transform(reason))
        .map(reportReviewCollectionDataMapper::transform);
  }
}
