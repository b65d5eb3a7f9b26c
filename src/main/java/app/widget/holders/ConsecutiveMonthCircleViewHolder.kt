package app.widget.holders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.viewholder.PriceProgressRenderer
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.CircleWidgetAttributeAdapter
import app.ui.binding.ConsecutiveMonthCircleBinding
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Binds the consecutive-months widget: an overall summary, the current calendar month's result,
 * and an optional collapsible list of monthly results.
 */
class ConsecutiveMonthCircleViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity,
) : WidgetViewHolder(itemView),
    PriceProgressRenderer {
    private val binding = ConsecutiveMonthCircleBinding.bind(itemView)

    /**
     * Translations are looked up once, on first use, and then reused on every later bind.
     */
    private val showLabel: String by lazy { translations.getTranslationValueByKey(R.string.widget_show_monthly_results) }
    private val hideLabel: String by lazy { translations.getTranslationValueByKey(R.string.widget_hide_monthly_results) }

    /**
     * This holds the value the next header tap passes to setExpanded, not the current state.
     * setExpanded stores the inverse of what it just applied, so each tap flips it.
     */
    private var showingHistory = false
    private val adapter = CircleWidgetAttributeAdapter()

    fun bindMonthlyCircleWidget(widget: Widget.CAConsecutiveMonthCircleWidget) {
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml
        val ctx = itemView.context

        binding.title.text = widget.title // Consecutive Months Widget Title
        binding.monthAchievedTitle.setTranslatedText(R.string.widget_consecutive_months_achieved, -1) // Consecutive Months Summary Achieved

        loadDescription(binding.descriptionWebView, binding.descriptionView, descriptionHtml, activity, fullscreenContainer) // Consecutive Months Description

        // A missing goal or result counts as 0, so the text, bar and indicator still render.
        val summaryGoal = data.summaryGoal ?: 0f
        val summaryResult = data.summaryResult ?: 0f
        binding.monthAchievedResult.text = getPrimaryPrice(ctx, summaryResult, summaryGoal)
        val unit = getRatePrice(ctx, summaryResult, summaryGoal)
        // The unit is appended only when it has visible characters.
        if (!unit.isBlank()) {
            binding.monthAchievedResult.append(unit)
        }
        setupProgressBar(binding.monthAchievedProgressBar, summaryResult, summaryGoal, primaryColor()) // Consecutive Months Summary Progress Bar

        val url =
            if (data.summaryAchieved) {
                data.summaryIconAchieved?.url // Consecutive Months Summary Icon Achieved
            } else {
                data.summaryIcon?.url // Consecutive Months Summary Icon
            }

        bindIcon(binding.monthAchievedIcon, binding.circularIcon, url, data.summaryAchieved)
        updateProgressIndicator(binding.monthAchievedCircleProgress, data.summaryAchieved, summaryResult) // Consecutive Months Summary Progress Indicator

        // The month key and label follow the translation locale and the device's default time
        // zone.
        val locale = Locale(translations.getLocale())
        val time = Calendar.getInstance().time

        // This gives a four-digit year, a dash and a two-digit month. It must match
        // attributeItems' date exactly, or no current-month item is found.
        val currentMonth = SimpleDateFormat("yyyy-MM", locale).format(time)

        val currentMonthTitle = SimpleDateFormat("MMM", locale).format(time).uppercase(locale)

        // With no matching item, the current month shows 0 of 0 and counts as not achieved.
        val currentMonthItem = data.attributeItems?.firstOrNull { it.date == currentMonth }
        val currentMonthItemAchieved = currentMonthItem?.progressGoalAchieved ?: false
        val currentAchieved = currentMonthItem?.progressGoal ?: 0f
        val currentResult = currentMonthItem?.dataAttributeValue ?: 0f

        binding.monthResultTitle.setTranslatedText(R.string.widget_current_month_result, -1) // Consecutive Months Current Month Result

        // Current Month Summary Result Text
        binding.monthResultValue.text = getPrimaryPrice(ctx, currentResult, currentAchieved)
        val currentUnit = getRatePrice(ctx, currentResult, currentAchieved)
        if (!currentUnit.isBlank()) {
            binding.monthResultValue.append(currentUnit)
        }
        setupProgressBar(binding.monthResultProgressBar, currentResult, currentAchieved, primaryColor()) // Consecutive Months Current Month Progress Bar

        updateProgressIndicator(binding.monthResultCircleProgress, currentMonthItemAchieved, currentResult) // Consecutive Months Current Month Progress Indicator
        binding.monthResultMonth.text = currentMonthTitle // Consecutive Months Current Month Result Title
        binding.monthResultMonth.setTextColor(if (currentMonthItemAchieved) achievedColor() else primaryColor())

        binding.previousResultsTitle.setTextColor(primaryColor()) // Consecutive Months Previous Result Title
        binding.previousResultsChevron.setColorFilter(primaryColor()) // Consecutive Months Previous Results Chevron

        if (data.showMonthsHistory) {
            binding.previousResultsTitle.text = hideLabel // Consecutive Months Previous Result Title
            binding.previousResultsChevron.rotation = 180f // Consecutive Months Previous Results Chevron
        } else {
            binding.previousResultsTitle.text = showLabel // Consecutive Months Previous Result Title
        }

        // Each bind replaces the previous listener, so only the latest widget's state is toggled.
        binding.participantsHeader.setOnClickListener {
            setExpanded(showingHistory) // Consecutive Months Previous Results
        }

        // When the history flag is false, the header and the list are hidden and the list is cleared.
        if (data.showMonthsHistory) {
            setExpanded(false) // Consecutive Months Previous Results
            binding.participantsHeader.visibility = View.VISIBLE // Consecutive Months Previous Results
            binding.previousResultsList.layoutManager = LinearLayoutManager(itemView.context) // Consecutive Months Previous Results List
            binding.previousResultsList.adapter = adapter // Consecutive Months Previous Results List
            adapter.submitList(data.attributeItems)
        } else {
            binding.previousResultsChevron.animate().cancel()
            binding.previousResultsChevron.rotation = 0f // Consecutive Months Previous Results Chevron
            binding.participantsHeader.visibility = View.GONE // Consecutive Months Previous Results
            binding.previousResultsList.visibility = View.GONE // Consecutive Months Previous Results List
            adapter.submitList(null)
        }
    }

    /**
     * Exactly one of the two views is shown. A usable URL loads into the circle image; otherwise
     * the plain icon is tinted by achievement state.
     */
    private fun bindIcon(
        imageView: ImageView,
        circleImage: CircleImageView,
        url: String?,
        achieved: Boolean,
    ) {
        circleImage.isVisible = !url.isNullOrEmpty()
        imageView.isVisible = url.isNullOrEmpty()
        if (url.isNullOrEmpty()) {
            imageView.setColorFilter(if (achieved) achievedColor() else primaryColor())
        } else {
            loadImage(url, circleImage, circleImage.layoutParams.width, circleImage.layoutParams.height)
        }
    }

    private fun setExpanded(expanded: Boolean) {
        binding.previousResultsChevron.animate().rotation(if (expanded) 180f else 0f).start() // Consecutive Months Previous Results Chevron
        animateParticipants(expanded)
        binding.previousResultsTitle.text = if (expanded) hideText else showText // Consecutive Months Previous Result Title
        showingHistory = !expanded
    }

    private val hideText
        get() = hideLabel

    private val showText
        get() = showLabel

    /**
     * A collapse leaves its end listener on the view's animator, which is reused. Expanding clears
     * it with setListener(null), so a later fade-in cannot end by hiding the list.
     */
    private fun animateParticipants(expanded: Boolean) {
        if (expanded) {
            binding.previousResultsList.visibility = View.VISIBLE // Consecutive Months Previous Results List
            binding.previousResultsList.alpha = 0f // Consecutive Months Previous Results List
            binding.previousResultsList.animate().alpha(1f).setListener(null) // Consecutive Months Previous Results List
        } else {
            // The list is set to GONE only after the fade-out finishes, so the fade stays visible.
            binding.previousResultsList.animate().alpha(0f).setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.previousResultsList.visibility =
                            View.GONE // Consecutive Months Previous Results List
                    }
                },
            )
        }
    }

    private fun updateProgressIndicator(
        indicator: CircularProgressIndicator,
        achieved: Boolean,
        value: Float,
    ) {
        // Progress is not proportional. Achieved shows 100, zero shows 0, and any other value
        // shows 80. For example, a value of 3 or of 30 both show 80.
        indicator.setProgress(if (achieved) 100 else if (value == 0f) 0 else 80)
        indicator.setIndicatorColor(if (achieved) achievedColor() else primaryColor())
    }
}
