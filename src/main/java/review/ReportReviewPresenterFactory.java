/*
 * Dagger factory that turns a provider of the review list interactor into a list presenter; the
 * static create simply calls the constructor.
 */
package review;

import com.evrinex.core.review.interactor.GetReportsForReview;

import dagger.internal.Factory;
import javax.inject.Provider;
import presenter.ReportReviewPresenter;

/**
 * Builds the presenter of the list of reports to review; each get() makes a new one.
 */
public final class ReportReviewPresenterFactory implements Factory<ReportReviewPresenter> {
  private final Provider<GetReportsForReview> getReportsForReviewProvider;

  public ReportReviewPresenterFactory(Provider<GetReportsForReview> getReportsForReviewProvider) {
    this.getReportsForReviewProvider = getReportsForReviewProvider;
  }

  @Override
  public ReportReviewPresenter get() {
    // The interactor is fetched anew on each get(), so whether two presenters share one
    // GetReportsForReview depends on how that binding is scoped.
    return new ReportReviewPresenter(getReportsForReviewProvider.get());
  }

  public static ReportReviewPresenterFactory create(
      Provider<GetReportsForReview> getReportsForReviewProvider) {
    return new ReportReviewPresenterFactory(getReportsForReviewProvider);
  }
}
