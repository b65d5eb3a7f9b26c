/*
 * Dagger Factory exposing ReportReviewApiImpl as ReportReviewApi through
 * AppModule.bindReportReviewApi, which returns its argument as is.
 */
package app.di.factory;

import com.evrinex.data.review.network.ReportReviewApi;
import com.evrinex.data.review.network.ReportReviewApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class ReportReviewApiFactory implements Factory<ReportReviewApi> {
  private final AppModule module;

  private final Provider<ReportReviewApiImpl> implProvider;

  public ReportReviewApiFactory(AppModule module,
      Provider<ReportReviewApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call asks implProvider for the implementation and runs it through provideReportReviewApi;
   * nothing is cached here.
   */
  @Override
  public ReportReviewApi get() {
    return provideReportReviewApi(module, implProvider.get());
  }

  public static ReportReviewApiFactory create(AppModule module,
      Provider<ReportReviewApiImpl> implProvider) {
    return new ReportReviewApiFactory(module, implProvider);
  }

  /**
   * Callable without a factory instance; a null reportReviewApi reaches checkNotNullFromProvides
   * unchanged and throws.
   */
  public static ReportReviewApi provideReportReviewApi(AppModule module,
      ReportReviewApiImpl reportReviewApi) {
    return Preconditions.checkNotNullFromProvides(module.bindReportReviewApi(reportReviewApi));
  }
}
