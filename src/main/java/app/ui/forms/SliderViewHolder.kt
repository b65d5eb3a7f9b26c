/*
 * Shows a report field as a slider whose range, step and number format come from the item's report
 * options. The init block tints the views and installs the slider listeners. Each showResult
 * reconfigures the slider, then sets its position from the stored text. When a drag stops, the
 * formatted label text goes out through onEvent. If configuring fails, the slider is hidden and a
 * translated error is shown instead.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.applyTint
import app.ui.binding.SliderItemBinding
import app.ui.decimalPlaces
import app.ui.withAlpha
import com.yanbal.android.maya.pe.R
import java.text.DecimalFormat

class SliderViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {
    override val binding = SliderItemBinding.bind(itemView)

    /**
     * Replaced in setupSlider's success path. Until then this default format is used both for the
     * label and for parsing values in showResult.
     */
    private var decimalFormat = DecimalFormat()

    /**
     * Runs after binding is initialized, because binding is declared above this block, so
     * enableLinkMovement can touch the views.
     */
    init {
        enableLinkMovement()
    }

    @SuppressLint("RestrictedApi")
    private fun initSlider() {
        with(binding.seekBar) {
            thumbTintList = ColorStateList.valueOf(secondaryColor)
            progressTintList = ColorStateList.valueOf(secondaryColor)
            progressBackgroundTintList = ColorStateList.valueOf(secondaryColor)
            // fromUser is ignored, so the label updates for every change the seek bar reports, not
            // only for drags.
            setOnValueChangedListener { _, value, fromUser ->
                binding.tvValue.setText(decimalFormat.format(value))
            }
            setOnStopTrackingListener {
                // Sends the label text, so the value that leaves is rounded to the current
                // decimalFormat precision.
                onEvent(FormEvent.ItemValueEvent.OnSliderChange(currentItem, binding.tvValue.text.toString()))
            }
        }
    }

    private fun setupSlider() = runCatching {
        with(binding.seekBar) {
            // Missing options fall back to a 0 to 1 range with step 1. Any exception thrown here
            // lands in onFailure.
            configure(
                currentItem.report.reportFieldOptions?.sliderMinProgress ?: 0.0.toFloat(),
                currentItem.report.reportFieldOptions?.sliderMaxProgress ?: 1.0.toFloat(),
                currentItem.report.reportFieldOptions?.sliderProgressStep ?: 1.0.toFloat()
            )
        }
    }.onSuccess {
        with(binding.seekBar) {
            // Show as many decimals as the minimum value or the step needs
            val precision = maxOf(minValue.decimalPlaces(), step.decimalPlaces())
            // For example, precision 2 gives "#.##", so 2.25 shows as "2.25" and 3.0 as "3".
            // Precision 0 gives "#".
            decimalFormat = DecimalFormat(if (precision > 0) "#.${"#".repeat(precision)}" else "#")
            isEnabled = currentItem.isEnabled
            visibility = View.VISIBLE
            binding.llValues.visibility = View.VISIBLE
            binding.valueFrom.text = decimalFormat.format(minValue)
            binding.valueTo.text = decimalFormat.format(maxValue)
            binding.tvValue.visibility = View.VISIBLE
            binding.tvValue.text = decimalFormat.format(value)
        }
    }.onFailure {
        binding.seekBar.visibility = View.GONE
        binding.llValues.visibility = View.GONE
        binding.tvValue.visibility = View.GONE
        showErrorMessage(translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong))
    }

    override fun showResult(value: Any?) {
        setupSlider()
        (value as? String)?.let {
            // Tries a plain float first, then the current format. If both fail, or the value is
            // not a String, the slider keeps the position configure left.
            binding.seekBar.value = it.toFloatOrNull()
                ?: runCatching { decimalFormat.parse(it)?.toFloat() }.getOrNull()
                ?: return@let
        }
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        with(binding.tvError) {
            visibility = View.VISIBLE
            text = message
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(item: UnitItem.ReportDetailsItem) {
        super.bindItem(item)
        showTitle(item.report.title, item.report.isRequired)
        showDescription(item.report.description)
    }

    override val descriptionView get() = binding.tvDescription

    override val titleView get() = binding.tvTitle

    override fun hideError() {
        super.hideError()
        binding.tvError.visibility = View.GONE
    }

    override fun enableLinkMovement() {
        super.enableLinkMovement()
        initSlider()
        binding.tvValue.background.applyTint(secondaryColor.withAlpha(0.16f), 0)
        binding.tvError.setTextColor(
            ColorStateList.valueOf(errorColor)
        )
    }
}
