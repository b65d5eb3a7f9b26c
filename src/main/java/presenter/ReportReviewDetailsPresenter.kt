/*
 * Parses a result id out of a report path and runs the approve use case for it. The attached
 * listener is told of success, or is given the error message.
 */
package presenter

import app.ui.ErrorUtils
import com.evrinex.core.common.observer.DefaultObserver
import com.evrinex.core.review.interactor.ApproveReport
import com.evrinex.core.review.model.ReportReview
import listeners.ReviewDetailsListener

/**
 * Approves the report shown on the details screen.
 */
class ReportReviewDetailsPresenter(private val approveReport: ApproveReport) {

    private var listener: ReviewDetailsListener? = null

    fun attach(listener: ReviewDetailsListener) {
        this.listener = listener
    }

    /**
     * Takes the report's path ("api/unit_results/12"); its last segment is the result id.
     */
    fun loadDetails(reportPath: String?) {
        // A null path, or a last segment that is not a whole number, returns with no request and
        // no callback. A path without '/' is parsed whole, so "12" also gives 12.
        val id = reportPath?.substringAfterLast('/')?.toLongOrNull() ?: return
        approveReport.execute(object : DefaultObserver<ReportReview>() {
            override fun onNext(review: ReportReview) {
                listener?.onApproved()
            }

            override fun onError(exception: Throwable) {
                listener?.onError(ErrorUtils.messageOf(exception))
            }
        }, ApproveReport.Params.forReport(id))
    }
}
