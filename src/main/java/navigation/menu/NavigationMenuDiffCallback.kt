/*
 * Tells ListAdapter which menu entries match between submissions: uuid, selection and title flag
 * together form identity, so a selection change counts as a different entry, and equals compares
 * contents.
 */
package navigation.menu

import androidx.recyclerview.widget.DiffUtil

import app.navigation.menu.NavigationMenuItem

class NavigationMenuDiffCallback : DiffUtil.ItemCallback<NavigationMenuItem>() {
    override fun areContentsTheSame(oldItem: NavigationMenuItem, newItem: NavigationMenuItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: NavigationMenuItem, newItem: NavigationMenuItem) =
        oldItem.uuid == newItem.uuid && oldItem.isSelected == newItem.isSelected && oldItem.titleEnabled == newItem.titleEnabled
}
