/*
 * Binds a numeric input row. On bind it fills the title and description and picks the keyboard
 * input type for the report. showResult writes the stored value only while the field is unfocused.
 * Edits go out through onEvent on each keystroke while focused, and then once more with
 * changeFinished = true when focus leaves. The listeners are attached once in initViews and read
 * currentItem when they fire.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.NumberFieldBinding
import app.ui.hideKeyboardForView
import com.evrinex.core.task.refactor.model.config.form.Report
import com.yanbal.android.maya.pe.R

class NumberFieldHolder(
	itemView: View,
	private val onEvent: (event: FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

	/**
	 * Declared before the init block so binding is set when initViews runs, since initializers and
	 * init blocks execute in source order.
	 */
	override val binding: NumberFieldBinding = NumberFieldBinding.bind(itemView)

	init {
		initViews()
	}

	@SuppressLint("SetTextI18n")
	override fun bindItemInternal(item: UnitItem.ReportDetailsItem) {
		super.bindItemInternal(item)
		showTitle(item.report.title, item.report.isRequired)
		showDescription(item.report.description)
		// PositiveNumberReport gets plain TYPE_CLASS_NUMBER, which gives no minus sign; any other
		// report adds TYPE_NUMBER_FLAG_SIGNED. Setting it on every bind stops the type from an
		// earlier item carrying over.
		binding.valueInput.inputType =
			if (item.report is Report.PositiveNumberReport) InputType.TYPE_CLASS_NUMBER
			else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
	}

	override val descriptionView: TextView
		get() = binding.tvDescription

	override val titleView: TextView
		get() = binding.tvTitle

	override fun showResult(value: Any?) {
		with(binding.valueInput) {
			// Leaving the text alone while focused keeps an incoming value from replacing what is
			// being typed.
			if (!isFocused) {
				setText(value.parseText())
			}
			// Enabled state is refreshed from currentItem each time a result is shown.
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

	override fun initViews() {
		super.initViews()
		setupHint()
		attachTextWatcher()
	}

	private fun setupHint() {
		with(binding.valueLayout) {
			hint = translationsManager.getTranslationValueByKey(R.string.label_number)
			setOnFocusChanged { isFocused ->
				if (!isFocused) {
					// Leaving the field sends the final text with changeFinished = true; null text
					// becomes an empty string.
					onEvent(
						FormEvent.ItemValueEvent.OnTextFieldChange(
							item = currentItem,
							value = binding.valueInput.text?.toString() ?: "",
							changeFinished = true
						)
					)
					// The keyboard is hidden only after the final value has been sent.
					hideKeyboardForView()
				}
			}
		}
	}

	/**
	 * The returned watcher is ignored by initViews; it stays attached to valueInput.
	 */
	private fun attachTextWatcher(): TextWatcher = with(binding.valueInput) {
		val listener = object : TextWatcher {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Programmatic setText from showResult runs while unfocused, so it is filtered out
				// here and not reported as user input.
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
