/*
 * Static setters that assign straight to the screen's fields, so those fields must be public;
 * nothing checks the arguments, and a null is stored as given.
 */
package reviewdetails;

import com.evrinex.evrinex.core.review.view.ui.ReportReviewDetailsScreen;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewView;

import presenter.ReportReviewDetailsPresenter;

/**
 * Sets the report details screen's injected fields; each call replaces the earlier value.
 */
public final class ReportReviewDetailsScreenInjector {
    public static void setReportReviewView(ReportReviewDetailsScreen instance, ReportReviewView reportReviewView) {
        instance.reviewView = reportReviewView;
    }

    /**
     * The approving presenter lands in the field named presenter.
     */
    public static void setApproveReportPresenter(ReportReviewDetailsScreen instance,
            ReportReviewDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
