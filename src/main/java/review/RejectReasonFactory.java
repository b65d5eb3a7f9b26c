package review;

import com.evrinex.core.review.interactor.WithholdReport;

import dagger.internal.Factory;
import javax.inject.Provider;
import presenter.RejectReason;

/**
 * Builds the presenter that withholds a report with a reason; each get() makes a new one.
 */
public final class RejectReasonFactory implements Factory<RejectReason> {
  private final Provider<WithholdReport> withholdReportProvider;

  public RejectReasonFactory(Provider<WithholdReport> withholdReportProvider) {
    this.withholdReportProvider = withholdReportProvider;
  }

  @Override
  public RejectReason get() {
    return new RejectReason(withholdReportProvider.get());
  }

  public static RejectReasonFactory create(Provider<WithholdReport> withholdReportProvider) {
    return new RejectReasonFactory(withholdReportProvider);
  }
}
