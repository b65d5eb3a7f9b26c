/*
 * Edit field for the last name: bind fills it from the profile and sets a translated hint, and
 * getEnteredText reads it back.
 */
package app.profile.fields

import android.view.View
import app.ui.binding.EditFieldBinding
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem

class LastNameViewHolder(itemView: View) : BaseProfileHolder(itemView) {
    private val binding = EditFieldBinding.bind(itemView)

    fun bind(item: FormItem.LastName) {
        text = item.uniqueId

        binding.inputField.isEnabled = permissionsManager.canManageProfile()

        binding.inputLayout.hint =
            translationsManager.getTranslationValueByKey(R.string.label_last_name)

        // Shows an empty field when the profile or its last name is null.
        binding.inputField.setText(item.profile?.lastName ?: "")
    }

    fun getEnteredText(): String = binding.inputField.text?.toString().orEmpty()
}
