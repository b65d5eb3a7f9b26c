/*
 * Runs the withhold use case for one report id and reason, and forwards the result or the error
 * message to the attached listener. Results arriving after detach are dropped, because the
 * listener is then null.
 */
package presenter

import app.ui.ErrorUtils
import com.evrinex.core.common.observer.DefaultObserver
import com.evrinex.core.review.interactor.WithholdReport
import com.evrinex.core.review.model.ReportReview
import listeners.ReviewDetailsListener

/**
 * Withholds a report with the reason the manager typed.
 */
class RejectReason(private val withholdReport: WithholdReport) {

    private var listener: ReviewDetailsListener? = null

    fun attach(listener: ReviewDetailsListener) {
        this.listener = listener
    }

    fun detach() {
        listener = null
    }

    fun withhold(review: ReportReview, reason: String) {
        // Only the review's id and the reason are sent, through Params.forReport.
        withholdReport.execute(object : DefaultObserver<ReportReview>() {
            override fun onNext(result: ReportReview) {
                listener?.onWithheld()
            }

            override fun onError(exception: Throwable) {
                listener?.onError(ErrorUtils.messageOf(exception))
            }
        }, WithholdReport.Params.forReport(review.id, reason))
    }
}
