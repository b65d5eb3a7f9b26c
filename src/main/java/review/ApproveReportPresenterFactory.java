/*
 * Dagger factory that turns a provider of the approve interactor into a report details presenter,
 * with create as its static constructor.
 */
package review;

import com.evrinex.core.review.interactor.ApproveReport;

import dagger.internal.Factory;
import javax.inject.Provider;
import presenter.ReportReviewDetailsPresenter;

/**
 * Builds the presenter that approves a reviewed report; each get() makes a new one.
 */
public final class ApproveReportPresenterFactory implements Factory<ReportReviewDetailsPresenter> {
  private final Provider<ApproveReport> approveReportProvider;

  public ApproveReportPresenterFactory(Provider<ApproveReport> approveReportProvider) {
    this.approveReportProvider = approveReportProvider;
  }

  @Override
  public ReportReviewDetailsPresenter get() {
    // The provider is asked on every call, so the interactor's binding scope decides whether
    // separate presenters share one ApproveReport.
    return new ReportReviewDetailsPresenter(approveReportProvider.get());
  }

  public static ApproveReportPresenterFactory create(Provider<ApproveReport> approveReportProvider) {
    return new ApproveReportPresenterFactory(approveReportProvider);
  }
}
