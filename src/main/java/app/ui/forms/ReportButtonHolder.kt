/*
 * Binds a report row shown as an outlined button. Its label comes from reportFieldOptions, a tap
 * sends OnExternalLinkClick for the bound item, and a true result adds a check icon. Colors are
 * applied once in initViews, and errors go to a separate tvError label.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.ReportButtonBinding
import app.ui.safeOnClick
import com.yanbal.android.maya.pe.R

class ReportButtonHolder(
	itemView: View,
	private val onEvent: (event: FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

	/**
	 * Kept above the init block so binding exists when initViews runs from it.
	 */
	override val binding: ReportButtonBinding = ReportButtonBinding.bind(itemView)

	init {
		initViews()
	}

	@SuppressLint("SetTextI18n")
	override fun bindItemInternal(item: UnitItem.ReportDetailsItem) {
		super.bindItemInternal(item)
		showTitle(item.report.title, item.report.isRequired)
		showDescription(item.report.description)
		val previewBtn = item.report.reportFieldOptions
		// A null reportFieldOptions leaves the button text null.
		binding.reportButton.text = previewBtn?.title
	}

	override val descriptionView: TextView
		get() = binding.tvDescription

	override val titleView: TextView
		get() = binding.tvTitle

	override fun showResult(value: Any?) {
		// Only a Boolean true counts, so false, null or the string "true" all give no icon.
		val isResult = value is Boolean && value
		with(binding.reportButton) {
			var btnIcon: Drawable? = null
			if (isResult) {
				btnIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_white_24dp)
			}
			// Assigned even when null, so an icon left from an earlier result is cleared.
			icon = btnIcon
			isEnabled = currentItem.isEnabled
		}
	}

	override fun showError(message: String) {
		super.showError(message)
		with(binding.tvError) {
			visibility = View.VISIBLE
			text = message
		}
	}

	override fun hideError() {
		super.hideError()
		with(binding.tvError) {
			// Only visibility changes; the old message stays in tvError until the next showError
			// replaces it.
			visibility = View.GONE
		}
	}

	override fun initViews() {
		val view = binding.reportButton
		super.initViews()
		// ColorStateList.valueOf holds one color for every state, so stroke, icon and text keep
		// the same color whether the button is enabled or not.
		val colorStateList = ColorStateList.valueOf(brandSecondaryColor)
		view.strokeColor = colorStateList
		view.iconTint = colorStateList
		view.setTextColor(colorStateList)
		view.safeOnClick {
			// currentItem is read at click time, so the event names the item bound when the tap
			// happens.
			onEvent(FormEvent.ItemValueEvent.OnExternalLinkClick(currentItem))
		}

		binding.tvError.setTextColor(ColorStateList.valueOf(errorColor))
	}
}
