/*
 * Creates ReportReviewDataStoreFactory instances for Dagger from a provider of ReportReviewApi.
 * get() resolves the API provider on each call and passes the result to a new store factory;
 * newInstance() does the same from an API object the caller supplies, and create() wraps the
 * provider.
 */
package com.evrinex.data.review.repository.datasource;

import com.evrinex.data.review.network.ReportReviewApi;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReportReviewDataStoreFactory_Factory implements Factory<ReportReviewDataStoreFactory> {
  private final Provider<ReportReviewApi> reportReviewApiProvider;

  public ReportReviewDataStoreFactory_Factory(
      Provider<ReportReviewApi> reportReviewApiProvider) {
    this.reportReviewApiProvider = reportReviewApiProvider;
  }

  @Override
  public ReportReviewDataStoreFactory get() {
    // A new store factory is built on every call, and nothing is cached here.
    return new ReportReviewDataStoreFactory(reportReviewApiProvider.get());
  }

  public static ReportReviewDataStoreFactory_Factory create(
      Provider<ReportReviewApi> reportReviewApiProvider) {
    return new ReportReviewDataStoreFactory_Factory(reportReviewApiProvider);
  }

  public static ReportReviewDataStoreFactory newInstance(ReportReviewApi reportReviewApi) {
    return new ReportReviewDataStoreFactory(reportReviewApi);
  }
}
