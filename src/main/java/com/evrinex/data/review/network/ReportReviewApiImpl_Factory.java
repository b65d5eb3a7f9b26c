/*
 * Builds ReportReviewApiImpl instances for Dagger's dependency graph. Each get() call takes a
 * RetrofitServiceCreator and a base URL string from the two providers and passes them to the
 * constructor, so any sharing or scoping comes from those providers. create() wraps the providers
 * in a factory, while newInstance() takes values that are already resolved and skips the
 * providers.
 */
package com.evrinex.data.review.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReportReviewApiImpl_Factory implements Factory<ReportReviewApiImpl> {
  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  private final Provider<String> baseUrlProvider;

  public ReportReviewApiImpl_Factory(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ReportReviewApiImpl get() {
    // The providers are read in constructor-parameter order: service creator first, then base URL.
    return new ReportReviewApiImpl(
        retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }

  public static ReportReviewApiImpl_Factory create(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    return new ReportReviewApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  public static ReportReviewApiImpl newInstance(
      RetrofitServiceCreator retrofitServiceCreator, String baseUrl) {
    return new ReportReviewApiImpl(retrofitServiceCreator, baseUrl);
  }
}
