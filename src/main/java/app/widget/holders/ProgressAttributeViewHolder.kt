/*
 * Binds one attribute item into a row. The row has a value/goal text, a circular indicator, an
 * optional linear bar and an icon. bindItem takes the item's value (float preferred over int) and
 * goal. It writes them as coloured spans such as "value/goal", or writes the plain
 * dataAttributeValue when neither exists. It then passes whole-number forms to the indicator and
 * bar helpers. Colours come lazily from configured colour strings, with resource colours when a
 * configured one is absent. The icon loads from the item's URL, or falls back to a tinted chart
 * drawable.
 */
package app.widget.holders

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.DrawableColorUtils
import app.ui.binding.AttributeProgressBinding
import app.ui.formatWithSpaces
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evrinex.core.widget.model.WidgetAttributeItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

class ProgressAttributeViewHolder(itemView: View, configurationManager: ConfigurationsManager) :
    RecyclerView.ViewHolder(itemView) {

    private val binding = AttributeProgressBinding.bind(itemView)

    /**
     * Parsed with Color.parseColor from the configured string, or brand_secondary when any link is
     * null. Computed once per holder.
     */
    private val secondaryColor: Int by lazy {
        configurationManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * Same lookup as secondaryColor, falling back to green_background. It colours both the
     * achieved indicator and the default icon tint.
     */
    private val successColor: Int by lazy {
        configurationManager.configuration?.config?.parameters?.colorSuccess?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.green_background)
    }

    /**
     * Loaded once per holder and reused whenever the default icon is shown.
     */
    private val chartIcon: Drawable? by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.show_chart)
    }

    /**
     * Builds the goal part, a slash followed by the formatted goal, coloured n500 across its whole
     * length so it reads lighter than the value.
     */
    private fun buildTargetText(targetDataAttributeValue: Number, context: Context): SpannableString {
        val target = "/" + targetDataAttributeValue.formatWithSpaces()
        val targetStyledString = SpannableString(target)
        targetStyledString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.n500
                )
            ), 0, targetStyledString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return targetStyledString
    }

    /**
     * A value of zero, such as 0.0f, is written as a plain "0" instead of going through
     * formatWithSpaces. The text is coloured n900.
     */
    private fun buildProgressText(progressDataAttributeValue: Number, context: Context): SpannableString {
        val progress =
            if (progressDataAttributeValue.toFloat() != 0.0f) progressDataAttributeValue.formatWithSpaces() else "0"
        val progressStyledString = SpannableString(progress)
        progressStyledString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.n900
                )
            ), 0, progressStyledString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return progressStyledString
    }

    /**
     * The indicator does not show a ratio. It is 100 when the goal is achieved, 0 when the
     * progress is zero, and a fixed 80 otherwise, so 3 of 10 and 9 of 10 both show 80.
     */
    private fun updateProgressIndicator(
        progressIndicator: CircularProgressIndicator,
        progressGoalAchieved: Boolean,
        progress: Float
    ) {

        progressIndicator.progress = if (progressGoalAchieved) 100 else
            if (progress == 0.0f) 0 else 80

        progressIndicator.setIndicatorColor(if (progressGoalAchieved) successColor else secondaryColor)
    }

    /**
     * Fallback icon with 5dp padding on every side, tinted successColor with SRC_ATOP. Both the
     * achieved and the not-achieved paths use it.
     */
    private fun showDefaultIcon() {
        with(binding) {
            attrIcon.setImageDrawable(chartIcon)
            attrIcon.setPadding(DrawableColorUtils.dpToPx(5), DrawableColorUtils.dpToPx(5), DrawableColorUtils.dpToPx(5), DrawableColorUtils.dpToPx(5))
            attrIcon.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * max is set before progress so the progress is not clamped. The reset to 0 makes the final
     * progress always a change, even when it equals the previous bind's value.
     */
    private fun updateProgressBar(max: Int, progress: Int) {
        with(binding) {
            val progressBarDrawable = DrawableColorUtils.progressDrawable(secondaryColor)
            customAttributeProgressBar.progressDrawable = progressBarDrawable
            customAttributeProgressBar.max = max
            customAttributeProgressBar.progress = 0
            customAttributeProgressBar.progress = progress
            if (TranslationsUtil.isSystemRTL()) {
                customAttributeProgressBar.rotation = 180f
            }
        }
    }

    fun bindItem(item: WidgetAttributeItem) {
        with(binding) {
            val context = itemView.context

            // Hidden when the title is null or empty.
            attrName.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            attrName.text = item.title

            var progressGoal: Number? = item.progressGoal
            // When both are present, the float value wins over the int value.
            var progressDataAttributeValue: Number? =
                item.progressDataAttributeValueFloat ?: item.progressDataAttributeValueInt

            // The text is built from the raw value; the whole-number form is kept for the bars below
            if (progressDataAttributeValue != null) {
                // A whole number is narrowed to Int, so 12.0 becomes 12, while 12.5 stays a Float.
                // The text is built from the raw value.
                val roundedValue =
                    if (progressDataAttributeValue.toFloat() % 1 == 0f) progressDataAttributeValue.toInt() else progressDataAttributeValue.toFloat()
                progressValue.text =
                    buildProgressText(progressDataAttributeValue, context)
                progressDataAttributeValue = roundedValue
            } else {
                // A recycled holder still holds the last item's text, which the goal would follow.
                progressValue.text = null
            }

            // The goal is appended after the value text, so value 3 and goal 10 give "3" followed
            // by the slash and formatted 10. The goal is then narrowed the same way as the value.
            if (progressGoal != null) {
                val roundedGoal =
                    if (progressGoal.toFloat() % 1 == 0f) progressGoal.toInt() else progressGoal.toFloat()
                val targetStyledString =
                    buildTargetText(progressGoal, context)
                if (!targetStyledString.isNullOrBlank()) {
                    progressValue.append(targetStyledString)
                }
                progressGoal = roundedGoal
            }

            // With neither a value nor a goal, the plain attribute text is shown. Otherwise the
            // indicator is updated, with a missing value treated as 0f.
            if (progressGoal == null && progressDataAttributeValue == null) {
                progressValue.text = item.dataAttributeValue
            } else {
                updateProgressIndicator(
                    circleProgress,
                    item.progressGoalAchieved,
                    progressDataAttributeValue?.toFloat() ?: 0.0f
                )
            }

            // toInt truncates, so a goal of 10.7 gives a bar max of 10. Without a goal, the max is
            // 0.
            val maxTarget = item.progressGoal?.toInt() ?: progressGoal?.toInt() ?: 0
            // A fractional value stays a Float after narrowing, so 3.6 becomes 3 here.
            val minTarget = progressDataAttributeValue?.toInt() ?: 0

            customAttributeProgressBar.visibility =
                if (item.showInProgressStatus) View.VISIBLE else View.GONE

            // The bar is only refilled when it is visible.
            if (item.showInProgressStatus) {
                updateProgressBar(maxTarget, minTarget)
            }

            // Mutating the background gives this view its own drawable state, so later changes to
            // it do not reach other views that share the same resource.
            attrIconContainer.background.mutate()
            // A recycled holder may still carry the default icon's tint and padding.
            attrIcon.clearColorFilter()
            // Padding is cleared before any icon is loaded, so a loaded image does not inherit the
            // 5dp from a previous default icon.
            attrIcon.setPadding(0, 0, 0, 0)

            // An achieved item uses its achieved icon URL and any other item uses its regular icon
            // URL. Whichever one is missing falls back to the chart icon. Images load at the
            // icon's layout width and height.
            if (item.progressGoalAchieved) {
                if (item.dataAttributeIconAchieved != null) {
                    loadImage(
                        item.dataAttributeIconAchieved?.url,
                        attrIcon,
                        attrIcon.layoutParams.width,
                        attrIcon.layoutParams.height
                    )
                } else {
                    showDefaultIcon()
                }
            } else {
                if (item.dataAttributeIcon != null) {
                    loadImage(
                        item.dataAttributeIcon?.url,
                        attrIcon,
                        attrIcon.layoutParams.width,
                        attrIcon.layoutParams.height
                    )
                } else {
                    showDefaultIcon()
                }
            }
        }
    }

}
