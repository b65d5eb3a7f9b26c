/*
 * Remembers which pages were requested and which page the server marked as last, so loadReviews
 * can be called repeatedly without duplicate requests. Each page's items go to the view as they
 * arrive. A failed page is removed from the set so it can be requested again.
 */
package presenter

import app.ui.ErrorUtils
import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.common.observer.DefaultObserver
import com.evrinex.core.review.interactor.GetReportsForReview
import com.evrinex.core.review.model.ReportReview
import interaction.ReportReviewView

/**
 * Loads the reports waiting for review page by page. A page is asked for once, and none past the
 * last one.
 */
class ReportReviewPresenter(private val getReportsForReview: GetReportsForReview) {

    private var view: ReportReviewView? = null
    private val requestedPages = mutableSetOf<Int>()
    private var lastPage = Int.MAX_VALUE

    fun attachView(view: ReportReviewView) {
        this.view = view
    }

    fun detachView() {
        view = null
        getReportsForReview.dispose()
    }

    fun loadReviews(page: Int) {
        // add returns false for a page already in the set. For example, once page 3 is found to be
        // last, loadReviews(4) returns at once.
        if (page > lastPage || !requestedPages.add(page)) return
        getReportsForReview.execute(ReviewsObserver(page), GetReportsForReview.Params.forPage(page))
    }

    private inner class ReviewsObserver(private val page: Int) : DefaultObserver<BaseHydraCollection<ReportReview>>() {
        override fun onNext(reviews: BaseHydraCollection<ReportReview>) {
            // A response with no pagination, or with no nextPage, marks this page as the last.
            if (reviews.pagination?.nextPage == null) lastPage = page
            view?.showReviews(reviews.hydraCollection.orEmpty())
        }

        override fun onError(exception: Throwable) {
            requestedPages.remove(page)
            view?.onError(ErrorUtils.messageOf(exception))
        }
    }
}
