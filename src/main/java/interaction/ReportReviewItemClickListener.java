/*
 * Callback that receives a report review and its position.
 */
package interaction;

import com.evrinex.core.review.model.ReportReview;

public interface ReportReviewItemClickListener {
    void openReviewDetails(ReportReview review, int position);
}
