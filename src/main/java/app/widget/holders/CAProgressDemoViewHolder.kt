/*
 * Binds one progress attribute into a row: a title, a coloured progress figure with an optional
 * "/target" suffix, a horizontal progress bar, and an icon whose image and tint depend on
 * data.progressGoalAchieved. Target and progress each take the float field when it is non-null and
 * the int field otherwise, and whole values become Int so they format without decimals. The text
 * colour, the suffix, whether the bar shows and how far it fills all come from these same two
 * numbers, so a change to one rule should be checked against the others. The icon's alpha and
 * colour filter are reset on every bind so a reused view does not keep the previous item's
 * styling.
 */
package app.widget.holders

import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.ui.binding.AttributeItemBinding
import app.ui.dpToPx
import app.ui.formatWithSpaces
import app.ui.progressDrawable
import app.ui.tint
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R

class CAProgressDemoViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity,
) : WidgetViewHolder(itemView) {

    private val binding = AttributeItemBinding.bind(itemView)

    fun bindDemoWidget(widget: Widget.CAProgressDemoWidget) {
        val data = widget.data
        val context = itemView.context
        val descriptionHtml = widget.descriptionHtml
        val title = data.title
        with(binding) {
            titleText.text = title
            setupDescription(
                descriptionWebView,
                descriptionContainer,
                descriptionHtml,
                activity,
                fullscreenContainer
            )
            attrName.isVisible = title.isNotEmpty()
            attrName.text = data.title

            // The float field is used when it is non-null; otherwise the int field supplies the
            // target.
            val targetAttribute = (data.targetDataAttributeValueFloat
                ?: data.targetDataAttributeValueInt)
            val attributeValue = (data.progressDataAttributeValueFloat
                ?: data.progressDataAttributeValueInt)

            // Whole numbers are shown without a fractional part
            var target = if (targetAttribute.toFloat() % 1 == 0f) {
                // For example, 12.0 gives Int 12, while 12.5 stays Float 12.5; both are later
                // formatted with formatWithSpaces.
                targetAttribute.toInt()
            } else {
                targetAttribute.toFloat()
            }

            // Progress follows the same rule: 3.0 becomes 3, while 3.25 stays 3.25.
            var progress = if (attributeValue.toFloat() % 1 == 0f) {
                attributeValue.toInt()
            } else {
                attributeValue.toFloat()
            }

            // Zero and negative progress both show as "0" here.
            val progressString = SpannableString(
                if (progress.toFloat() > 0) {
                    progress.formatWithSpaces()
                } else {
                    "0"
                }
            )

            // Progress at or above the target uses n500, progress above zero but below the target
            // uses n900, and zero or negative progress uses n500. For example, 7 of 10 is n900 and
            // 12 of 10 is n500.
            if (progress.toFloat() > 0) {
                if (progress.toFloat() >= target.toFloat()) {
                    progressString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),
                        0, progressString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } else {
                    progressString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),
                        0, progressString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                progressString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),
                    0, progressString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            progressValue.text = progressString

            // When both values are positive the text reads like "7/10". When the target is 0 and
            // progress is negative, the formatted progress is appended after the "0" in n900. In
            // every other case nothing is appended.
            val targetValueString = if (progress.toFloat() > 0 && target.toFloat() > 0) {
                SpannableString("/${
                    target.formatWithSpaces()
                }").apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.n500)),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

            } else if (target.toInt() == 0 && progress.toInt() < 0
            ) {
                SpannableString(progress.formatWithSpaces()).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.n900)),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                SpannableString("")
            }
            // Skips the empty string produced by the last branch.
            if (!targetValueString.isBlank()) {
                progressValue.append(targetValueString)
            }

            // The bar shows only when both progress and target are positive, the same condition as
            // the "/target" suffix.
            customAttributeProgressBar.isVisible =
                progress.toFloat() > 0 && target.toFloat() > 0

            customAttributeProgressBar.progressDrawable =
                progressDrawable(primaryColor)

            // Max and progress take Int values, so fractions are truncated: a target of 10.5 gives
            // a max of 10.
            customAttributeProgressBar.max = target.toInt()
            customAttributeProgressBar.progress = 0

            // Progress is capped at the target, so progress 12 with target 10 fills the bar to 10.
            if (target.toInt() >= progress.toInt()) {
                customAttributeProgressBar.progress = progress.toInt()
            } else {
                customAttributeProgressBar.progress = target.toInt()
            }

            // Right to left UI
            if (TranslationsUtil.isSystemRTL()) {
                // Rotating by 180 degrees makes the bar fill from the right in right-to-left
                // layouts.
                customAttributeProgressBar.rotation = 180f
            }

            // mutate() keeps the alpha change to this background only, not to other views sharing
            // the same drawable state. Alpha and the filter are reset first because the branches
            // below change them.
            attrIconContainer.background.mutate()
            attrIconContainer.background.alpha = 255
            attrIcon.clearColorFilter()
            // An achieved goal uses the achieved icon URL when one is present; otherwise it uses
            // the bundled chart drawable tinted with successColor.
            if (data.progressGoalAchieved) {
                if (data.dataAttributeIconAchieved != null) {
                    loadImage(
                        data.dataAttributeIconAchieved?.url,
                        attrIcon,
                        attrIcon.layoutParams.width,
                        attrIcon.layoutParams.height
                    )
                } else {
                    attrIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_chart))
                    attrIcon.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
                }
            } else {
                // A goal that is not achieved uses the normal icon URL, or the chart drawable
                // tinted with primaryColor.
                if (data.dataAttributeIcon != null) {
                    loadImage(
                        data.dataAttributeIcon?.url,
                        attrIcon,
                        attrIcon.layoutParams.width,
                        attrIcon.layoutParams.height
                    )
                } else {
                    attrIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.show_chart))
                    attrIcon.setColorFilter(
                        primaryColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                // A goal that is not achieved gets a faint background: alpha 33 out of 255.
                attrIconContainer.background.alpha = 33
            }

            // The background tint follows the same state as the icon: successColor when the goal
            // is achieved, primaryColor otherwise.
            val tintColor = if (data.progressGoalAchieved) successColor else primaryColor

            tint(
                attrIconContainer.background,
                tintColor,
                2.dpToPx
            )

        }
    }
}
