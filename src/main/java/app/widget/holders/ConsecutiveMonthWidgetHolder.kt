/*
 * Binds a consecutive-month progress widget: an HTML description, a result-over-goal text, a
 * progress bar, a status icon and a list of attribute progress rows. bindWidget reads
 * summaryResult and summaryGoal to build the coloured text. It shows the bar only when both values
 * are positive and caps the bar's progress at the goal. It then styles the icon by
 * summaryAchieved. The icon container's background is mutated and its alpha changed on each bind,
 * so the alpha it had at construction is kept and used to restore it.
 */
package app.widget.holders

import dashboard.AttributeProgressAdapter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AttributeDetailsBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import app.ui.createProgressDrawable
import app.ui.dp
import app.ui.formatWithSpaces
import app.ui.setStroke

internal class ConsecutiveMonthWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity,

    ) : WidgetViewHolder(itemView) {
	private val binding = AttributeDetailsBinding.bind(itemView)
	/**
	 * This is read once, before any bind changes it; the achieved branch writes it back.
	 */
	private val iconBackgroundAlpha = binding.attrIconContainer.background.alpha

	fun bindWidget(widget: Widget.CAConsecutiveMonthWidget) {
		val widgetData = widget.data
		val cleanHtml = widget.descriptionHtml
		binding.titleText.text = widget.title
		val context = itemView.context

		setDescription(
			binding.descriptionWebView, binding.descriptionContainer, cleanHtml, activity, fullscreenContainer
		)

		val summaryGoal = widgetData.summaryGoal
		val summaryResult = widgetData.summaryResult

		// A positive result turns n500 once it reaches the goal and is n900 below it. A result of
		// zero or less shows "0" in n500. For example, result 7 with goal 10 gives "7" in n900.
		val progressText = if (summaryResult > 0) {
			SpannableString(summaryResult.formatWithSpaces()).apply {
				if (summaryResult >= summaryGoal) {
					setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),0 , length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
				}
				else {
					setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),0 , length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
				}
			}
		}
		else {
			SpannableString("0").apply {
				setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),0 , length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
			}
		}
		binding.progressValue.text = progressText

		// A positive goal is appended as "/goal", so 7 and 10 give "7/10". When the goal is 0 and
		// the result is negative, the formatted result is appended after the "0" in n900. Any
		// other case gives an empty string, which the isNotBlank check skips.
		val progressGoalText = if (summaryGoal > 0) {
			SpannableString("/${summaryGoal.formatWithSpaces()}").apply {
				setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),0 , length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
			}
		}
		else {
			if (summaryGoal == 0 && summaryResult < 0) {
				SpannableString(summaryResult.formatWithSpaces()).apply {
					setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),0 , length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
				}
			}
			else {
				SpannableString("")
			}
		}
		if (progressGoalText.isNotBlank()) {
			binding.progressValue.append(progressGoalText)
		}

		// The bar is hidden unless both the result and the goal are above zero.
		binding.customAttributeProgressBar.visibility =
			if (summaryResult > 0.0f && summaryGoal > 0.0f) View.VISIBLE
			else View.GONE
		val mProgressDrawable: LayerDrawable = createProgressDrawable(primaryColor)
		binding.customAttributeProgressBar.progressDrawable = mProgressDrawable
		// Progress is reset to 0 and then set to the smaller of result and goal. For example,
		// result 12 with goal 10 sets progress to 10, a full bar.
		binding.customAttributeProgressBar.max = summaryGoal
		binding.customAttributeProgressBar.progress = 0

		if (summaryGoal >= summaryResult) {
			binding.customAttributeProgressBar.progress = summaryResult
		}
		else {
			binding.customAttributeProgressBar.progress = summaryGoal
		}
		// Rotating by 180 degrees makes the bar fill from the right in right-to-left layouts.
		if (TranslationsUtil.isSystemRTL()) {
			binding.customAttributeProgressBar.rotation = 180f
		}
		// mutate gives this view its own drawable, so the alpha and stroke set below do not change
		// other views that share the same background resource.
		binding.attrIconContainer.background.mutate()
		// When achieved, a remote achieved icon is shown untinted. Without one, the chart drawable
		// is tinted with accentColor. Either way the container gets full alpha and a 2 dp accent
		// stroke.
		if (widgetData.summaryAchieved) {
			if (widgetData.summaryIconAchieved != null) {
				binding.attrIcon.clearColorFilter()
				loadImage(widgetData.summaryIconAchieved?.url, binding.attrIcon,
					binding.attrIcon.layoutParams.width, binding.attrIcon.layoutParams.height)
			}
			else {
				binding.attrIcon.setImageDrawable(
					ContextCompat.getDrawable(
						context, R.drawable.show_chart
					)
				)
				binding.attrIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
			}
			binding.attrIconContainer.background.alpha = iconBackgroundAlpha
			setStroke(binding.attrIconContainer.background, accentColor, dp(2))
		}
		else {
			// When not achieved, the same choice applies with summaryIcon and primaryColor.
			if (widgetData.summaryIcon != null) {
				binding.attrIcon.clearColorFilter()
				loadImage(widgetData.summaryIcon?.url, binding.attrIcon,
					binding.attrIcon.layoutParams.width, binding.attrIcon.layoutParams.height)
			}
			else {
				binding.attrIcon.setImageDrawable(
					ContextCompat.getDrawable(
						context, R.drawable.show_chart
					)
				)
				binding.attrIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
			}
			// An alpha of 33 out of 255 is about 13% opacity. The achieved branch restores the
			// original alpha.
			binding.attrIconContainer.background.alpha = 33
			setStroke(binding.attrIconContainer.background, primaryColor, dp(2))
		}

		val layoutManager: LinearLayoutManager =
			LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
		binding.attributesList.layoutManager = layoutManager

		// A new adapter is built on each bind and given the current attribute items.
		val adapter = AttributeProgressAdapter(configurationsManager)
		adapter.submitList(widgetData.attributeItems)
		binding.attributesList.adapter = adapter
	}
}
