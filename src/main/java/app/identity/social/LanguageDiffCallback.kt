/*
 * A Language entry with the same langCode counts as the same row, and the row is rebound when any
 * field differs, such as isChecked.
 */
package app.identity.social

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.translate.model.Language

class LanguageDiffCallback : DiffUtil.ItemCallback<Language>() {

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean =
        oldItem.langCode == newItem.langCode
}
