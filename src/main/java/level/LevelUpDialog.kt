/*
 * Reads a level entity from the arguments and shows its title, or a translated fallback, with the
 * level's own title as the message. create stores the entity under a private key and the callback
 * in a field. The callback therefore lasts only as long as this instance.
 */
package level

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import callback.FragmentCallback
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject

/**
 * Announces the level the user has just reached. Closing it tells the callback, which shows the
 * next queued dialog.
 */
class LevelUpDialog : DialogFragment() {

    private val translationsManager: TranslationsManager by inject()

    private var callback: FragmentCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the untyped getParcelable on every API level. A missing entity or level leaves the
        // message empty and falls back to the translated title.
        val levelEntity = arguments?.getParcelable<FirebaseLevelEntity>(LEVEL_EXTRA)
        val levelTitle = levelEntity?.level?.title.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(levelEntity?.title ?: translationsManager.getTranslationValueByKey(R.string.ext_level_achieved))
            .setMessage(levelTitle)
            .setPositiveButton(translationsManager.getTranslationValueByKey(R.string.button_ok), null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal, whether through the OK button or otherwise.
        callback?.onNext()
    }

    companion object {
        private const val LEVEL_EXTRA = "level_extra"

        fun create(level: FirebaseLevelEntity, callback: FragmentCallback): LevelUpDialog =
            LevelUpDialog().apply {
                arguments = bundleOf(LEVEL_EXTRA to level)
                this.callback = callback
            }
    }
}
