/*
 * Binds an email input row: bindItemInternal fills the title and description, showResult pushes
 * the stored value into the field, and two listeners attached once from the constructor send
 * FormEvent text changes back through onEvent. Both listeners read currentItem when they fire, so
 * they report for whichever item is bound at that moment rather than the one bound when they were
 * attached.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.ValueFieldBinding
import app.ui.hideKeyboardForView
import com.yanbal.android.maya.pe.R

/**
 * Email form row. It sends the typed text on every edit while focused, and once more with
 * changeFinished = true when focus leaves.
 */
class EmailFieldHolder(
	itemView: View,
	private val onEvent: (event: FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

	/**
	 * Must stay above the init block, because Kotlin runs property initializers and init blocks in
	 * source order, so binding is already assigned when initViews reads it.
	 */
	override val binding: ValueFieldBinding = ValueFieldBinding.bind(itemView)

	init {
		initViews()
	}

	override fun initViews() {
		super.initViews()
		setupHint()
		attachTextWatcher()
	}

	@SuppressLint("SetTextI18n")
	override fun bindItemInternal(item: UnitItem.ReportDetailsItem) {
		super.bindItemInternal(item)
		showTitle(item.report.title, item.report.isRequired)
		showDescription(item.report.description)
	}

	private fun setupHint() {
		with(binding.valueLayout) {
			hint = translationsManager.getTranslationValueByKey(R.string.label_email)
			// Gaining focus sends nothing; only leaving the field sends the final value and then
			// hides the keyboard.
			setOnFocusChanged { isFocused ->
				if (!isFocused) {
					onEvent(
						FormEvent.ItemValueEvent.OnTextFieldChange(
							item = currentItem,
							value = binding.valueInput.text?.toString() ?: "",
							changeFinished = true
						)
					)
					hideKeyboardForView()
				}
			}
		}
	}

	override val descriptionView: TextView
		get() = binding.tvDescription
	override val titleView: TextView
		get() = binding.tvTitle

	override fun showResult(value: Any?) {
		with(binding.valueInput) {
			// Skipped while focused so a value coming back from the form does not overwrite what
			// the user is typing.
			if (!isFocused) {
				setText(value.parseText())
			}
			// Enabled state follows currentItem.isEnabled on every result, not just on bind.
			isEnabled = currentItem.isEnabled
		}
	}

	override fun showError(message: String) {
		super.showError(message)
		binding.valueLayout.showError(message)
	}

	override fun hideError() {
		super.hideError()
		binding.valueLayout.clearError()
	}

	/**
	 * The returned watcher is not kept by initViews, and nothing in this class removes it.
	 */
	private fun attachTextWatcher(): TextWatcher = with(binding.valueInput) {
		val listener = object : TextWatcher {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// A setText from showResult happens only while unfocused, so this check keeps it
				// from being echoed back as a user edit.
				if (isFocused) {
					onEvent(
						FormEvent.ItemValueEvent.OnTextFieldChange(
							item = currentItem,
							value = text?.toString() ?: ""
						)
					)
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun afterTextChanged(s: Editable?) {}
		}
		this.addTextChangedListener(listener)
		listener
	}
}
