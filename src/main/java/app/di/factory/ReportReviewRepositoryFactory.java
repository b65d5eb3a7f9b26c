/*
 * Dagger Factory that supplies ReportReviewRepository by taking a ReportReviewDataRepository from
 * repositoryProvider and mapping it through AppModule.bindReportReviewRepository.
 */
package app.di.factory;

import com.evrinex.core.review.repository.ReportReviewRepository;
import com.evrinex.data.review.repository.ReportReviewDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class ReportReviewRepositoryFactory implements Factory<ReportReviewRepository> {
  private final AppModule module;

  /**
   * The factory keeps only this provider, not a repository, so each get() call consults it again.
   */
  private final Provider<ReportReviewDataRepository> repositoryProvider;

  public ReportReviewRepositoryFactory(AppModule module,
      Provider<ReportReviewDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportReviewRepository get() {
    return provideReportReviewRepository(module, repositoryProvider.get());
  }

  public static ReportReviewRepositoryFactory create(AppModule module,
      Provider<ReportReviewDataRepository> repositoryProvider) {
    return new ReportReviewRepositoryFactory(module, repositoryProvider);
  }

  /**
   * bindReportReviewRepository just returns its argument typed as the interface; the null check
   * after it throws if the data repository was null.
   */
  public static ReportReviewRepository provideReportReviewRepository(AppModule module,
      ReportReviewDataRepository reportReviewDataRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindReportReviewRepository(reportReviewDataRepository));
  }
}
