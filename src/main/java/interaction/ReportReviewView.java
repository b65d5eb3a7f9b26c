package interaction;

import com.evrinex.core.review.model.ReportReview;

import java.util.List;

/**
 * The pending reports list as its presenter sees it.
 */
public interface ReportReviewView {
    void showReviews(List<ReportReview> reviews);

    void onError(String message);

    void showMessage(String message, int duration);

    void showData(List list);
}
