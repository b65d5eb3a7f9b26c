/*
 * Builds an alert dialog around a single e-mail text box, with every label fetched from
 * TranslationsManager by string resource id. The send button hands the trimmed text to whatever
 * callback setOnSubmit stored last.
 */
package security

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject

/**
 * Asks for the e-mail address to which password recovery instructions are sent. The address
 * goes to the submit callback; the dialog sends nothing itself.
 */
class RecoverPasswordDialog : DialogFragment() {

    private val translationsManager: TranslationsManager by inject()

    /**
     * Null until setOnSubmit is called, and not restored when the system recreates the fragment,
     * so a send in either case submits nothing.
     */
    private var onSubmit: ((String) -> Unit)? = null

    fun setOnSubmit(callback: (String) -> Unit) {
        onSubmit = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val emailInput = EditText(requireContext()).apply {
            // The e-mail variation only picks a keyboard layout; it does not check that the text
            // is an address.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            hint = translationsManager.getTranslationValueByKey(R.string.label_email)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(translationsManager.getTranslationValueByKey(R.string.label_recover_password))
            .setView(emailInput)
            .setPositiveButton(translationsManager.getTranslationValueByKey(R.string.button_send)) { _, _ ->
                // A blank address is not sent.
                emailInput.text.toString().trim().takeIf { it.isNotEmpty() }?.let { onSubmit?.invoke(it) }
            }
            .setNegativeButton(translationsManager.getTranslationValueByKey(R.string.button_cancel), null)
            .create()
    }
}
