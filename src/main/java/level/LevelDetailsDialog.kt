/*
 * Reads a level entity from the fragment arguments, builds an alert from it, and reports dismissal
 * to an optional callback. newInstance puts the entity under LEVEL_EXTRA and sets the callback.
 * The callback is not kept in the arguments, so a fragment recreated by the system has none.
 */
package level

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.R
import callback.FragmentCallback
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.android.ext.android.inject

/**
 * Shows a level the user holds, its title in the level's colour. Closing it tells the callback, if
 * one was given.
 */
open class LevelDetailsDialog : DialogFragment() {

    private val translationsManager: TranslationsManager by inject()

    internal var callback: FragmentCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the typed getParcelable on API 33 and later, and the deprecated untyped one with an
        // as? cast below that. With no arguments or no stored entity, levelEntity is null.
        val levelEntity = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(LEVEL_EXTRA, FirebaseLevelEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(LEVEL_EXTRA) as? FirebaseLevelEntity
            }
        }
        // A missing entity gives the translated level-achieved label as the title, and a missing
        // level gives an empty message.
        val level = levelEntity?.level
        return AlertDialog.Builder(requireContext())
            .setTitle(levelEntity?.title ?: translationsManager.getTranslationValueByKey(R.string.ext_level_achieved))
            .setMessage(coloredTitle(level?.title.orEmpty(), level?.color))
            .setPositiveButton(translationsManager.getTranslationValueByKey(R.string.button_ok), null)
            .create()
    }

    /**
     * A colour the parser can't read leaves the title uncoloured.
     */
    private fun coloredTitle(title: String, color: String?): CharSequence {
        // A null colour also returns the plain title. parseColor throws on input it can't read,
        // and runCatching turns that into null. For example, "#FF0000" colours the title, while
        // "FF0000" without the hash throws and the title stays plain.
        val parsed = color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: return title
        return SpannableString(title).apply {
            setSpan(ForegroundColorSpan(parsed), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the OK button or any other way.
        callback?.onNext()
    }

    companion object {
        const val LEVEL_EXTRA = "level_extra"

        fun newInstance(level: FirebaseLevelEntity, callback: FragmentCallback?): LevelDetailsDialog =
            LevelDetailsDialog().apply {
                arguments = bundleOf(LEVEL_EXTRA to level)
                this.callback = callback
            }
    }
}
