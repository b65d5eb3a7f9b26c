package com.evrinex.data.review.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;

import inject.AdapterFactory;

/**
 * Builds a ReportReviewApiImpl from two providers. Each get() asks both providers again, so
 * whether instances are shared is decided by the providers, not here.
 */
public final class ReportReviewApiImpl_Factory implements AdapterFactory<ReportReviewApiImpl> {
  private final AdapterFactory<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  private final AdapterFactory<String> baseUrlProvider;

  public ReportReviewApiImpl_Factory(
      AdapterFactory<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      AdapterFactory<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ReportReviewApiImpl get() {
    return new ReportReviewApiImpl(
        retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }

  public static ReportReviewApiImpl_Factory create(
      AdapterFactory<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      AdapterFactory<String> baseUrlProvider) {
    return new ReportReviewApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  /**
   * Builds the API directly from values already resolved, without going through any provider.
   */
  public static ReportReviewApiImpl newInstance(
      RetrofitServiceCreator retrofitServiceCreator, String baseUrl) {
    return new ReportReviewApiImpl(retrofitServiceCreator, baseUrl);
  }
}
