package app.di.factory;

import com.evrinex.data.review.network.ReportReviewApi;
import com.evrinex.data.review.network.ReportReviewApiImpl;

import injection.Preconditions;
import providers.Factory;

/**
 * Resolves ReportReviewApi to ReportReviewApiImpl; each get() queries implProvider, so sharing
 * follows that provider.
 */
public final class ReportReviewApiFactory implements Factory<ReportReviewApi> {
  private final AppModule module;

  private final Factory<ReportReviewApiImpl> implProvider;

  public ReportReviewApiFactory(AppModule module,
      Factory<ReportReviewApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ReportReviewApi get() {
    return provideReportReviewApi(module, implProvider.get());
  }

  public static ReportReviewApiFactory create(AppModule module,
      Factory<ReportReviewApiImpl> implProvider) {
    return new ReportReviewApiFactory(module, implProvider);
  }

  /**
   * Binds an already built impl without a factory instance.
   */
  public static ReportReviewApi provideReportReviewApi(AppModule module,
      ReportReviewApiImpl reportReviewApi) {
    return Preconditions.checkProvided(module.bindReportReviewApi(reportReviewApi));
  }
}
