/*
 * Renders a report field as plain RadioButtons built from the report's choice strings and reports
 * the chosen position through onEvent as a single Double. showResult expects that same bare
 * Double, not a list, and checks the button at its truncated position. bindItem rebuilds the
 * buttons and replaces the group's listener before the base bind. It then shows the title with the
 * report's own required flag and the report's description. Unlike the quiz holders, it overrides
 * no status style hooks and sets up no rounded clip, only the error text colour.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.binding.ReportRadioBinding
import app.ui.dpToPx
import app.ui.tint
import com.yanbal.android.maya.pe.R

class ReportRadioViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit,
) : BaseUploadViewHolder<UnitItem.ReportDetailsItem>(itemView) {

    override val binding = ReportRadioBinding.bind(itemView)

    /**
     * Checked buttons use neutral900 and unchecked ones neutral500; the list is built on first
     * use.
     */
    private val checkedColors by lazy {
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
            intArrayOf(neutral900Color, neutral500Color)
        )
    }
    private val topMarginPx by lazy { 12.dpToPx() }
    private val paddingStartPx by lazy { 10.dpToPx() }
    override val titleView: TextView
        get() = binding.tvTitle
    override val descriptionView: TextView
        get() = binding.tvDescription

    init {
        enableLinkMovement()
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(item: UnitItem.ReportDetailsItem) {
        bindChoices(item)
        super.bindItem(item)
        showTitle(item.report.title, item.report.isRequired)
        showDescription(item.report.description)
    }

    private fun bindChoices(item: UnitItem.ReportDetailsItem) {
        binding.radioGroup.apply {
            removeAllViews()
            // A null options object or a null choices list yields no buttons instead of failing.
            item.report.reportFieldOptions?.choices.orEmpty().forEach { option -> addView(createRadioButton(option)) }
            setOnCheckedChangeListener { _, checkedId ->
                val checkedOption = findViewById<View>(checkedId) as RadioButton
                // Only user clicks emit an event, not programmatic state changes
                if (checkedOption.isPressed) {
                    // Emits a single Double position, unlike the quiz holders, which emit a list
                    // of Doubles.
                    onEvent(FormEvent.ItemValueEvent.OnSingleChoiceChange(item, indexOfChild(checkedOption).toDouble()))
                }
            }
        }
    }

    private fun createRadioButton(title: String): RadioButton {
        return RadioButton(itemView.context).apply {
            text = title
            // Each button wraps its content and sits 12 dp below the previous one.
            layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(0, topMarginPx, 0, 0) }
            // The text appearance comes before setTextColor, so the checked-state colours below
            // override any colour the style sets.
            TextViewCompat.setTextAppearance(this, R.style.TextStyle_Body2)
            setPaddingRelative(paddingStartPx, 0, 0, 0)
            setTextColor(checkedColors)
            tint(secondaryColor)
        }
    }

    override fun showResult(result: Any?) {
        // Only a Double result counts: 2.0 checks position 2, while null or any other type leaves
        // index null and unchecks every button.
        val index = (result as? Double)?.toInt()
        for (i in 0 until binding.radioGroup.childCount) {
            (binding.radioGroup.getChildAt(i) as? RadioButton)?.apply {
                isChecked = i == index
                // Buttons follow the item's enabled state even when they are not selected.
                isEnabled = currentItem.isEnabled
                if (i == index) return@apply
            }
        }
    }

    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        binding.tvError.apply {
            visibility = View.VISIBLE
            text = message
        }
    }

    override fun hideError() {
        super.hideError()
        // GONE so the hidden error leaves no gap under the choices.
        binding.tvError.visibility = View.GONE
    }

    override fun enableLinkMovement() {
        super.enableLinkMovement()
        binding.tvError.setTextColor(errorColor)
    }
}
