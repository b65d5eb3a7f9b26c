package com.evrinex.data.review.repository.datasource;

import com.evrinex.data.review.network.ReportReviewApi;

import inject.AdapterFactory;

/**
 * Each get() returns a new ReportReviewDataStoreFactory wrapping whatever ReportReviewApi the
 * provider returns at that moment.
 */
public final class ReportReviewDataStoreFactory_Factory implements AdapterFactory<ReportReviewDataStoreFactory> {
  private final AdapterFactory<ReportReviewApi> reportReviewApiProvider;

  public ReportReviewDataStoreFactory_Factory(
      AdapterFactory<ReportReviewApi> reportReviewApiProvider) {
    this.reportReviewApiProvider = reportReviewApiProvider;
  }

  @Override
  public ReportReviewDataStoreFactory get() {
    return new ReportReviewDataStoreFactory(reportReviewApiProvider.get());
  }

  public static ReportReviewDataStoreFactory_Factory create(
      AdapterFactory<ReportReviewApi> reportReviewApiProvider) {
    return new ReportReviewDataStoreFactory_Factory(reportReviewApiProvider);
  }

  /**
   * Same construction without a provider, for callers that already hold the API.
   */
  public static ReportReviewDataStoreFactory newInstance(ReportReviewApi reportReviewApi) {
    return new ReportReviewDataStoreFactory(reportReviewApi);
  }
}
