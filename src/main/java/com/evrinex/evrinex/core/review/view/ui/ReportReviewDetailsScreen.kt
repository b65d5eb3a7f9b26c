/*
 * Shows the details of one ReportReview received through the launching intent and lets the user
 * act on it. The injected ReportReviewView renders the review and calls back into this activity as
 * its action and details listener, for example to load details or open the reject dialog. The
 * presenter is attached here and reports back through onError, onWithheld and onApproved.
 * Approving or withholding stores the review's list position in resultIntent. Back press always
 * finishes with RESULT_OK and that intent, which is null if neither action happened.
 */
package com.evrinex.evrinex.core.review.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.evrinex.core.review.model.ReportReview
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.callback.ScreenHelper
import javax.inject.Inject
import presenter.ReportReviewDetailsPresenter
import listeners.ReviewActionListener
import listeners.ReviewDetailsListener

class ReportReviewDetailsScreen : BaseToolbarActivity(), ReviewActionListener, ReviewDetailsListener {
    /**
     * Filled by field injection in onCreate and null before that, which is why every use is
     * null-safe.
     */
    @JvmField
    @Inject
    var reviewView: ReportReviewView? = null

    @JvmField
    @Inject
    var presenter: ReportReviewDetailsPresenter? = null

    /**
     * These lazy lookups only resolve after setContentView has run in onCreate.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val search_icon by lazy { findViewById<ImageView>(R.id.search_icon) }
    private val navigation_title by lazy { findViewById<TranslatableCompatTextView>(R.id.navigation_title) }
    private val parent_view by lazy { findViewById<LinearLayout>(R.id.parent_view) }
    private val web_view_full_screen by lazy { findViewById<FrameLayout>(R.id.web_view_full_screen) }
    private val shimmer_view_container by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container) }

    private var review: ReportReview? = null
    /**
     * getInt returns 0 when the extra is missing, so a missing position reads as the first row.
     */
    private var reviewPosition: Int = 0
    private var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_report_review_details)
        // Injection must come after setContentView and before presenter?.attach, because both
        // injected fields are null until this call.
        screenComponent?.injectReportReviewDetailsScreen(this)
        setupToolbar(toolbar, false)
        search_icon.visibility = View.GONE
        navigation_title.setTextColor(ContextCompat.getColor(this, R.color.primary_text_color))
        navigation_title.setTranslatedText(R.string.title_management_menu_pending_points, -1)
        presenter?.attach(this)
        // Without extras, or without a ReportReview under the key, the method returns early: the
        // toolbar is set up but nothing is rendered.
        val extras = intent.extras ?: return
        val review = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(
                    "review_unit_result_extra",
                    ReportReview::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable(
                    "review_unit_result_extra",
                )
            }
        ) as? ReportReview ?: return
        this.review = review
        reviewPosition = extras.getInt("review_unit_result_position_extra")
        // Passes this activity as the listener, so the view's buttons call loadReview,
        // showRejectDialog and the other listener methods here.
        reviewView?.render(parent_view, review, this, web_view_full_screen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view release its references after the activity is destroyed.
        reviewView?.unbindViews()
    }

    override fun onError(message: String) {
        shimmer_view_container?.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(
        message: String,
        dialog: Int,
    ) {
        ScreenHelper.showToast(this, message, dialog)
    }

    override fun showErrors(errors: List<String>) {
        ScreenHelper.showErrors(this, errors)
    }

    /**
     * Runs during construction with the activity as lifecycle owner, so the callback becomes
     * active once the activity starts and replaces the default back behaviour.
     */
    init {
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun loadReview() {
        shimmer_view_container?.visibility = View.VISIBLE
        // Shows the shimmer, then passes hydraId minus its first character. If no review was
        // loaded, null is passed.
        presenter?.loadDetails(review?.hydraId?.substring(1))
    }

    override fun showRejectDialog() {
        val rejectDialog = RejectReasonDialog()
        // The dialog receives the same review under the same key used by the launching intent.
        val bundle = Bundle().apply {
            putSerializable("review_unit_result_extra", review)
        }
        rejectDialog.arguments = bundle
        rejectDialog.show(supportFragmentManager, ReportReviewDetailsScreen::class.java.simpleName)
    }

    override fun onWithheld() {
        // Only the position is returned, which lets the caller find the affected row after back is
        // pressed.
        resultIntent = Intent().putExtra("review_unit_result_position_extra", reviewPosition)
        reviewView?.showWithheldResult()
    }

    override fun onApproved() {
        resultIntent = Intent().putExtra("review_unit_result_position_extra", reviewPosition)
        // Unlike onWithheld, this path hides the shimmer before showing the approved result.
        shimmer_view_container?.visibility = View.GONE
        reviewView?.showApprovedResult()
    }
}
