/*
 * Binds a FormItem.Email row as a read-only field showing the profile email, or an empty string
 * when the profile or email is null.
 */
package app.profile.fields

import android.view.View
import app.ui.binding.EmailFieldBinding
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem

class EmailFieldHolder(itemView: View) : BaseProfileHolder(itemView) {
    private val binding = EmailFieldBinding.bind(itemView)

    fun bindEmail(item: FormItem.Email) {
        with(binding) {
            text = item.uniqueId
            // Disabled whatever the user's permissions.
            emailView.isEnabled = false
            emailHint.isEnabled = false
            emailHint.hint = translationsManager.getTranslationValueByKey(R.string.label_email)
            emailView.setText(item.profile?.email.orEmpty())
        }
    }
}
