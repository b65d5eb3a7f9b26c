package com.evrinex.data.review.repository.datasource;

import com.evrinex.data.review.network.ReportReviewApi;

/**
 * Reviews are never cached, so every store reads the network.
 */
public class ReportReviewDataStoreFactory {

  private final ReportReviewApi reportReviewApi;

  public ReportReviewDataStoreFactory(ReportReviewApi reportReviewApi) {
    this.reportReviewApi = reportReviewApi;
  }

  public ReportReviewApi create() {
    return reportReviewApi;
  }
}
