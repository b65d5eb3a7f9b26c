/*
 * Shows a date-only field for a sign-up item and binds its label, value and error in the same way
 * as the other field holders. A tap clears the error and opens a Material date picker. Confirming
 * writes the formatted day to the view and to item.value. Cancelling flags a required error when
 * the item is invalid.
 */
package app.signup.holder

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.formatTimestamp
import com.google.android.material.datepicker.MaterialDatePicker
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.invalid
import com.yanbal.android.maya.pe.R
import databinding.DateBinding

class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = DateBinding.bind(itemView)

    fun bindDate(item: SignUpItem.DatePicker, fragmentManager: FragmentManager) = binding.run {

        textHint.hint = item.label

        if (item.value != null && item.value.toString().isNotEmpty()) {
            textEditor.setText(item.value?.toString())
        } else {
            textEditor.setText(null)
        }

        // Error text takes priority over the resource id, and the id is what brings an error back
        // after rebinding.
        if (item.error?.isNotEmpty() == true) {
            textHint.showError(item.error)
        } else if (item.errorResId != null) {
            textHint.showErrorResource(item.errorResId!!)
        } else {
            textHint.clearError()
        }

        textEditor.setOnClickListener {
            textHint.clearError()
            item.errorResId = null

            showDatePicker(fragmentManager, item)
        }

        if (item.value != null) {
            textEditor.setText(item.value.toString())
        } else {
            textEditor.setText(null)
        }
    }

    private fun showDatePicker(fragmentManager: FragmentManager, item: SignUpItem.DatePicker) {
        val builder = MaterialDatePicker.Builder.datePicker()

        val datePicker = builder.build()

        datePicker.addOnPositiveButtonClickListener {

            // The picker's selection is milliseconds at UTC midnight of the chosen day, so it is
            // formatted in UTC to keep that day.
            val date = it.formatTimestamp("yyyy-MM-dd", toUTC = true)
            binding.textEditor.setText(date)
            item.value = date.ifEmpty { null }
        }

        // Only cancel runs validation here. A confirmed date leaves errorResId as the tap left it,
        // which is null.
        datePicker.addOnNegativeButtonClickListener {
            if (item.invalid()) {
                binding.run {
                    textHint.showErrorResource(R.string.error_field_is_required)
                    item.errorResId = R.string.error_field_is_required
                }
            } else {
                item.errorResId = null
            }
        }
        datePicker.show(fragmentManager, DateViewHolder::class.java.simpleName)
    }
}
