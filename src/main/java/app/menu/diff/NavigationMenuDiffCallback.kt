/*
 * Lets DiffUtil match menu rows by title alone, so two entries with equal titles count as one
 * item; a matched pair is redrawn only when equals reports a difference.
 */
package app.menu.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem

class NavigationMenuDiffCallback : DiffUtil.ItemCallback<DLMenuActionItem>() {
    override fun areItemsTheSame(oldItem: DLMenuActionItem, newItem: DLMenuActionItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: DLMenuActionItem, newItem: DLMenuActionItem): Boolean {
        return oldItem == newItem
    }
}
