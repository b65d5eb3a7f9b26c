/*
 * Binds a leaderboard task-progress widget. The widget has a title, an optional HTML description,
 * an overall progress bar and a rebuilt list of per-program rows. bindLeaderboardWidget fills the
 * fixed views first, then inflates one row for each progress bar entry. It picks each row's state
 * from its started and ended flags. That state decides which of two progress bars is visible,
 * whether the disabled overlay shows, and which starts/ends/ended date label appears.
 * bindProgressBar then fills the chosen bar with the counts and title. Bars are rotated 180
 * degrees under a right-to-left system layout so they fill from the right.
 */
package app.widget.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.content2.toDateString
import app.ui.DrawableColorUtils
import app.ui.binding.LeaderboardTaskProgressBinding
import com.evrinex.core.widget.model.LeaderboardTaskProgressWidgetData
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R

class LeaderboardTaskProgressViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity
) :
    WidgetViewHolder(itemView) {
    /**
     * Bound once to itemView and reused on every bind of this holder.
     */
    private val binding = LeaderboardTaskProgressBinding.bind(itemView)

    /**
     * Fills one row's bar and labels. The label reads completed over total, so 3 of 10 tasks shows
     * "3/10".
     */
    private fun bindProgressBar(
        progressBar: ProgressBar,
        barData: LeaderboardTaskProgressWidgetData,
        percentLabel: TextView,
        programTitle: TextView
    ) {
        with(progressBar) {
            progressDrawable =
                DrawableColorUtils.progressDrawable(progressColor)
            val max = barData.countTasks
            val progress = barData.countCompleted
            percentLabel.text = "$progress/$max"
            programTitle.text = barData.leaderboardTitle
            // The this@with qualifiers are needed because the local max and progress shadow the
            // ProgressBar properties. Setting max before progress keeps the progress from being
            // clamped to an older, smaller max.
            this@with.max = max
            this@with.progress = progress
            // Mirrors the bar so it fills from the right in right-to-left layouts.
            if (TranslationsUtil.isSystemRTL()) {
                rotation = 180f
            }
        }
    }

    fun bindLeaderboardWidget(widget: Widget.AttrLeaderTaskProgressWidget) {
        val widgetData = widget.data
        val descriptionHtml = widget.descriptionHtml
        val inflater = LayoutInflater.from(itemView.context)
        binding.title.text = widget.title
        if (descriptionHtml != null) {
            loadDescription(
                binding.descriptionWebView,
                binding.descriptionContainer,
                descriptionHtml,
                activity,
                fullscreenContainer
            )
        }
        // The overall bar shows totalCompleted out of totalTasks, with the same "done/total" text
        // as the rows.
        with(binding.totalProgressBar) {
            progressDrawable =
                DrawableColorUtils.progressDrawable(progressColor)
            val totalMax = widgetData.totalTasks
            val totalProgress = widgetData.totalCompleted
            max = totalMax
            // Setting 0 first makes the final assignment always a change, so the bar updates even
            // when the total equals the value from the previous bind.
            progress = 0
            progress = totalProgress
            binding.totalProgressText.text = "$totalProgress/$totalMax"
            binding.totalProgressLabel.setTranslatedText(R.string.label_total_progress, -1)
            if (TranslationsUtil.isSystemRTL()) {
                rotation = 180f
            }
        }
        // The holder is recycled, so rows from the previous widget are cleared here. Without this,
        // rows would pile up on every bind.
        binding.progressBarsContainer.removeAllViews()
        // Each row is inflated with attachToRoot false and then added at the end, so rows keep the
        // order of progressBarsData.
        widgetData.progressBarsData.forEach { barData ->
            val barView = inflater.inflate(
                R.layout.include_leaderboard_task_progress,
                binding.progressBarsContainer,
                false
            )
            val disabledView = barView.findViewById<RelativeLayout>(R.id.disabled_view)
            val barTitle = barView.findViewById<TextView>(R.id.program_name)
            val barTaskProgress = barView.findViewById<TextView>(R.id.program_progress_count)
            val barEnabled = barView.findViewById<ProgressBar>(R.id.progress_bar_4)
            val barDisabled = barView.findViewById<ProgressBar>(R.id.progress_bar_8)
            val timeStatusHolder = barView.findViewById<LinearLayout>(R.id.time_status_holder)
            val timeStatusLabel =
                barView.findViewById<TranslatableCompatTextView>(R.id.label_status)
            val timeDate = barView.findViewById<TextView>(R.id.label_date)

            // The branches cover every flag combination, in this order. Not started shows
            // progress_bar_4 with the disabled overlay and a "starts" date. Started but not ended
            // shows progress_bar_8 without the overlay and an "ends" date. Started and ended shows
            // progress_bar_4 without the overlay and an "ended" date.
            when {
                !barData.started -> {
                    // The date line is hidden when the row has no start date, rather than showing
                    // an empty label.
                    if (barData.dtStart != null) {
                        timeStatusHolder.visibility = View.VISIBLE
                        timeStatusLabel.setTranslatedText(R.string.label_starts, -1)
                        timeDate.text = barData.dtStart.toDateString()
                    } else {
                        timeStatusHolder.visibility = View.GONE
                    }
                    barEnabled.visibility = View.VISIBLE
                    barDisabled.visibility = View.GONE
                    bindProgressBar(
                        barEnabled,
                        barData,
                        barTaskProgress,
                        barTitle
                    )
                    // The overlay covers rows whose program has not started yet.
                    disabledView.visibility = View.VISIBLE
                }

                !barData.ended -> {
                    if (barData.dtEnd != null) {
                        timeStatusHolder.visibility = View.VISIBLE
                        timeStatusLabel.setTranslatedText(R.string.label_ends, -1)
                        timeDate.text = barData.dtEnd.toDateString()
                    } else {
                        timeStatusHolder.visibility = View.GONE
                    }
                    barEnabled.visibility = View.GONE
                    barDisabled.visibility = View.VISIBLE
                    bindProgressBar(
                        barDisabled,
                        barData,
                        barTaskProgress,
                        barTitle
                    )
                    disabledView.visibility = View.GONE
                }

                // Reached only when both flags are true, since both earlier branches have already
                // failed.
                barData.started && barData.ended -> {
                    if (barData.dtEnd != null) {
                        timeStatusHolder.visibility = View.VISIBLE
                        timeStatusLabel.setTranslatedText(R.string.label_ended, -1)
                        timeDate.text = barData.dtEnd.toDateString()
                    } else {
                        timeStatusHolder.visibility = View.GONE
                    }
                    barEnabled.visibility = View.VISIBLE
                    barDisabled.visibility = View.GONE
                    bindProgressBar(
                        barEnabled,
                        barData,
                        barTaskProgress,
                        barTitle
                    )
                    disabledView.visibility = View.GONE
                }
            }
            // Added only after every view in the row has been set.
            binding.progressBarsContainer.addView(barView)
        }
    }
}
