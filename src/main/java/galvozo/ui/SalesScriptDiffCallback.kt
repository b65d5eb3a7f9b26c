/*
 * Diffs SalesScriptUIModel entries for SalesScriptsAdapter: a matching id means the same entry,
 * and equality decides whether its content changed.
 */
package galvozo.ui

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel

class SalesScriptDiffCallback : DiffUtil.ItemCallback<SalesScriptUIModel>() {
    override fun areItemsTheSame(oldItem: SalesScriptUIModel, newItem: SalesScriptUIModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: SalesScriptUIModel,
        newItem: SalesScriptUIModel
    ): Boolean = oldItem == newItem

    /**
     * The new model becomes the payload, and SalesScriptsAdapter's payload bind reads it directly
     * instead of the list item.
     */
    override fun getChangePayload(oldItem: SalesScriptUIModel, newItem: SalesScriptUIModel): Any? =
        newItem
}
