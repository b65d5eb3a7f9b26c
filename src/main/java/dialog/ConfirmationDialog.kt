/*
 * Builds an alert whose title, message and button labels are all looked up through the
 * translations manager by string resource key. The callback is given through a chained setter
 * after the fragment is constructed, and the negative button has no listener of its own.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject

/**
 * Asks the user to confirm a deletion. Only the confirm button runs the callback; cancel just
 * closes the dialog.
 */
class ConfirmationDialog : DialogFragment() {

    private val translationsManager: TranslationsManager by inject()

    /**
     * Held only in this field, not in the arguments, so a fragment recreated by the system comes
     * back with it null and the confirm button does nothing.
     */
    private var onConfirm: (() -> Unit)? = null

    /**
     * Returns this so the call can be chained on the new fragment.
     */
    fun setOnConfirm(callback: () -> Unit): ConfirmationDialog {
        onConfirm = callback
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(translationsManager.getTranslationValueByKey(R.string.label_account_deletion))
            .setMessage(translationsManager.getTranslationValueByKey(R.string.description_account_deletion))
            .setPositiveButton(translationsManager.getTranslationValueByKey(R.string.button_delete)) { _, _ ->
                onConfirm?.invoke()
            }
            .setNegativeButton(translationsManager.getTranslationValueByKey(R.string.button_cancel), null)
            .create()
}
